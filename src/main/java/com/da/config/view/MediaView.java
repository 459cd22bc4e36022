/*
 * Container view that shows one piece of promotional media in one of its child views: an image
 * through Glide, a video in a VideoView, or a GIF either in a GifView or as an HTML page in a
 * WebView. onFinishInflate looks up the children and adds the WebView layout, adding an error
 * layout instead if inflating it throws. Callers then use one load or set method, and each of
 * these makes its target view visible. The view registers itself as the VideoView's MediaPlayer
 * listener, but its callbacks take no action.
 */
package com.da.config.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.welrovan.oreo.R;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class MediaView extends ConstraintLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    public ImageView imageView;

    public VideoView videoView;

    public GifView gifView;

    public WebView webView;

    public MediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // The image, GIF and video children must already exist in this view's inflated layout; the
        // WebView is added separately below.
        imageView = findViewById(R.id.media_iv);
        gifView = findViewById(R.id.media_gif);
        videoView = findViewById(R.id.media_video);
        // If inflating the WebView layout throws an Exception or an Error, the error layout is
        // added instead. webView, looked up afterwards, may then be null, which is why both
        // setWebView methods check it.
        try {
            LayoutInflater m = LayoutInflater.from(getContext());
            m.inflate(R.layout.app_recommend_media_webview, this, true);
        } catch (Exception e) {
            e.printStackTrace();
            LayoutInflater m = LayoutInflater.from(getContext());
            m.inflate(R.layout.app_recommend_media_error, this, true);
            final TextView error = findViewById(R.id.media_error);
        } catch (Error e) {
            e.printStackTrace();
            LayoutInflater m = LayoutInflater.from(getContext());
            m.inflate(R.layout.app_recommend_media_error, this, true);
            final TextView error = findViewById(R.id.media_error);
        }
        webView = findViewById(R.id.media_web_gif);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnInfoListener(this);
    }

    public final void loadImage(File ff) {
        // A non-null file makes the image view visible and is loaded through Glide, and the method
        // returns.
        if (ff != null) {
            imageView.setVisibility(VISIBLE);
            Glide.with(this).load(ff).into(imageView);
            return;
        }

        final String url = "";
        if (!TextUtils.isEmpty(url)) {
            imageView.setVisibility(VISIBLE);
            Glide.with(this).load(url).into(imageView);
        }
    }

    @Deprecated
    public void setGifView(File file) {
        if (file != null) {
            // The GIF view is switched to a software layer before it is made visible and given the
            // file; a null file does nothing.
            gifView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            gifView.setVisibility(VISIBLE);
            gifView.setMovieFile(file);
        }
    }

    public void setGifView(int movieId) {
        // A resource id of 0 is treated as no resource and ignored.
        if (movieId != 0) {
            gifView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            gifView.setVisibility(VISIBLE);
            gifView.setMovieMovieResourceId(movieId);
        }
    }

    public void setVideoView(File file) {
        // Playback starts right after the path is set; a null or missing file leaves the view
        // untouched.
        if (file != null && file.exists()) {
            videoView.setVideoPath(file.getAbsolutePath());
            videoView.setVisibility(VISIBLE);
            videoView.start();
        }
    }

    public void setWebView(final String filePath) {
        // Puts the path as the img source in a minimal HTML page with no margins, scaled to full
        // width on a white background, and also uses the path as the base URL.
        if (webView != null) {
            try {
                webView.setVisibility(VISIBLE);
                webView.setBackgroundColor(Color.WHITE);
                webView.getBackground().setAlpha(255);
                webView.invalidate();
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // 加载本地的gif图片
                String newUrl = "<html><body leftmargin=\"0\" topmargin=\"0\" "
                        + "rightmargin=\"0\" bottommargin=\"0\"><div><img "
                        + "style=\"-webkit-user-select: none;margin: auto;"
                        + "cursor: zoom-out;\" src=\"" + filePath
                        + "\" width=\"100%\" /></div></body></html>";
                webView.loadDataWithBaseURL(filePath, newUrl, "text/html",
                        "utf-8", null);

            } catch (Exception e) {
                // Failures are printed and otherwise ignored, so the WebView may be left visible
                // without content.
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载gif动图，使用webview
     *
     * @param filePath 文件路径
     */
    public void setWebView(File filePath) {
        // The File becomes a file: URL, for example /data/x.gif becomes file:/data/x.gif, which
        // serves as both the img source and the base URL so the WebView loads the local GIF. Here
        // the background is black.
        if (filePath != null && filePath.exists() && webView != null) {
            try {
                URL u = filePath.toURL();
                String path = u.toString();
                webView.setVisibility(VISIBLE);
                webView.setBackgroundColor(Color.BLACK);
                webView.getBackground().setAlpha(255);
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // 加载本地的gif图片
                String newUrl = "<html><body leftmargin=\"0\" topmargin=\"0\" "
                        + "rightmargin=\"0\" bottommargin=\"0\"><div><img "
                        + "style=\"-webkit-user-select: none;margin: auto;"
                        + "cursor: zoom-out;\" src=\"" + path
                        + "\" width=\"100%\" /></div></body></html>";
                webView.loadDataWithBaseURL(path, newUrl, "text/html",
                        "utf-8", null);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These callbacks do nothing. Returning false from onError lets VideoView carry on with its
     * default error handling, and returning false from onInfo leaves the event unconsumed.
     */
    @Override
    public final void onPrepared(MediaPlayer mp) {

    }

    @Override
    public final void onCompletion(MediaPlayer mp) {

    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
