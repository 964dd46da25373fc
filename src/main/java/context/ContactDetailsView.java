package context;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills the request that loads an image attachment custom field into its preview dialog: the
 * image comes from url, and the download button shows only once the image has loaded; a failed
 * load hides the image instead. The preview root is laid out again when the load ends, so the
 * dialog takes the image's size.
 */
public final class ContactDetailsView implements Function1<ImageRequest.Builder, Unit> {
    public final String url;
    public final View root;
    public final ImageView imageView;
    public final Button downloadButton;

    public ContactDetailsView(String url, View root, ImageView imageView, Button downloadButton) {
        this.url = url;
        this.root = root;
        this.imageView = imageView;
        this.downloadButton = downloadButton;
    }

    @Override
    public Unit invoke(ImageRequest.Builder builder) {
        builder.data(this.url);
        builder.listener(new ImageRequest.Listener() {
            @Override
            public void onStart(ImageRequest request) {
                if (downloadButton != null) {
                    downloadButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ImageRequest request, ErrorResult result) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                relayout();
            }

            @Override
            public void onSuccess(ImageRequest request, SuccessResult result) {
                if (downloadButton != null) {
                    downloadButton.setVisibility(View.VISIBLE);
                }
                relayout();
            }
        });
        return Unit.INSTANCE;
    }

    private void relayout() {
        if (this.root != null) {
            this.root.requestLayout();
        }
    }
}
