package de.sydevik.teilhabeberatung.ui;

/**
 * Called once per dialog, from onAttach; the dialog has no fields to inject.
 */
public interface AppSurveyDialogFragment_GeneratedInjector {
  void injectAppSurveyDialogFragment(AppSurveyDialogFragment appSurveyDialogFragment);
}
