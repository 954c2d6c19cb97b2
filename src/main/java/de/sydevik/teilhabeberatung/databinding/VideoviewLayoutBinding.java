/*
 * Binds one of three layouts through a single class. Each constructor fixes classId and stores its
 * widgets in the same six View fields, so a field's real widget type depends on which constructor
 * ran. bind() builds only the classId 0 variant, looking up five required children under a
 * LinearLayout root. getRoot picks the root field according to classId.
 */
package de.sydevik.teilhabeberatung.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import de.sydevik.teilhabeberatung.R;

public final class VideoviewLayoutBinding implements ViewBinding {
    // Selects which of the merged layouts this binding represents.
    public final int classId;
    public final View rootView;
    public final View frameBottom;
    public final View videoView;
    public final View videoViewCloseButton;
    public final View videoViewError;
    public final View videoYoutubeView;


    /**
     * In the classId 1 variant, frameBottom holds a ProgressBar and videoView holds a
     * MaterialCardView, so callers must cast according to classId.
     */
    public VideoviewLayoutBinding(LinearLayout linearLayout, ImageButton imageButton, ProgressBar progressBar, MaterialCardView materialCardView, ImageButton imageButton2, EditText editText) {
        this.classId = 1;
        this.rootView = linearLayout;
        this.videoViewCloseButton = imageButton;
        this.frameBottom = progressBar;
        this.videoView = materialCardView;
        this.videoViewError = imageButton2;
        this.videoYoutubeView = editText;
    }


    @Override
    public final View getRoot() {
        // classId 0 and 1 keep the root in rootView; classId 2 keeps its ConstraintLayout root in
        // videoViewError, because its constructor puts an ImageView into rootView.
        switch (this.classId) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            default:
                return (ConstraintLayout) this.videoViewError;
        }
    }


    /**
     * The classId 2 variant is the only one whose root is not stored in rootView.
     */
    public VideoviewLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2) {
        this.classId = 2;
        this.videoViewError = constraintLayout;
        this.rootView = imageView;
        this.frameBottom = imageView2;
        this.videoView = imageView3;
        this.videoViewCloseButton = textView;
        this.videoYoutubeView = textView2;
    }


    /**
     * The classId 0 variant is the one bind() builds, and its field types match the ids bind()
     * resolves.
     */
    public VideoviewLayoutBinding(LinearLayout linearLayout, View view, VideoView videoView, ImageButton imageButton, ConstraintLayout constraintLayout, FrameLayout frameLayout) {
        this.classId = 0;
        this.rootView = linearLayout;
        this.frameBottom = view;
        this.videoView = videoView;
        this.videoViewCloseButton = imageButton;
        this.videoViewError = constraintLayout;
        this.videoYoutubeView = frameLayout;
    }

    public static VideoviewLayoutBinding bind(View rootView) {
        // Each lookup first stores its resource id in id, so when a lookup returns null the chain
        // falls through with id still naming the missing view. For example, a layout without
        // video_view reaches the throw with id equal to R.id.video_view, and the message carries
        // that resource's name.
        int id = R.id.frame_bottom;
        View frameBottom = ViewBindings.findChildViewById(rootView, id);
        if (frameBottom != null) {
            id = R.id.video_view;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView != null) {
                id = R.id.video_view_close_button;
                ImageButton videoViewCloseButton = ViewBindings.findChildViewById(rootView, id);
                if (videoViewCloseButton != null) {
                    id = R.id.video_view_error;
                    ConstraintLayout videoViewError = ViewBindings.findChildViewById(rootView, id);
                    if (videoViewError != null) {
                        id = R.id.video_youtube_view;
                        FrameLayout videoYoutubeView = ViewBindings.findChildViewById(rootView, id);
                        if (videoYoutubeView != null) {
                            // rootView must be a LinearLayout; otherwise this cast throws
                            // ClassCastException even when all five children were found.
                            return new VideoviewLayoutBinding((LinearLayout) rootView, frameBottom, videoView, videoViewCloseButton, videoViewError, videoYoutubeView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
