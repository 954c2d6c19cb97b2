package com.zenvatix.axp.ui

/** The app's colour mode: SYSTEM follows the device night mode (see AxpUI.isAppInDarkMode). */
enum class AppThemeMode {
    SYSTEM,
    LIGHT_THEME,
    DARK_THEME,
}
