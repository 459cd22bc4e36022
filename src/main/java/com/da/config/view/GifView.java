/*
 * Decodes a GIF into a Movie and replays it in a loop. Setting a movie resets the start time and
 * asks for a new layout and a redraw. Each onDraw picks the frame for the time since the first
 * draw and scales it to fit, centred. It then schedules the next frame while the view is visible.
 */
package com.da.config.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

/** Plays an animated GIF, from a file or a raw resource, scaled to fit the view. */
@SuppressWarnings("deprecation")
public class GifView extends View {
    private Movie movie;
    private long movieStart;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovieFile(File file) {
        setMovie(Movie.decodeFile(file.getAbsolutePath()));
    }

    public void setMovieMovieResourceId(int movieId) {
        setMovie(Movie.decodeStream(getResources().openRawResource(movieId)));
    }

    private void setMovie(Movie movie) {
        this.movie = movie;
        this.movieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // Zero marks a movie that has not been drawn yet, so the first frame drawn starts the
        // clock.
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        // Elapsed time wraps over the duration, e.g. 2500 ms into a 1000 ms movie shows 500 ms; a
        // zero duration always shows time 0.
        movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.scale(scale, scale);
        // Offsets are in scaled units, so dividing the view size by scale centres the movie; e.g.
        // a 100 by 50 movie in a 200 by 200 view scales by 2 and is drawn at 0, 25, which is 50
        // pixels down.
        movie.draw(canvas, (getWidth() / scale - movie.width()) / 2f, (getHeight() / scale - movie.height()) / 2f);
        canvas.restore();
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
