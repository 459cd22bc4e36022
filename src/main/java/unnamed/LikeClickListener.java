/*
 * Takes the shown count from the text view, falling back to the stored count when the text is not
 * a number, then flips the stored like flag and moves the count one way. The new flag and count
 * are saved before the text and heart icon are redrawn.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;

/**
 * A theme cell's like button: toggles the user's like of the theme, moves the shown count (which
 * the adapter keeps at or one above the server's) by one, stores both, and sends the vote to the
 * feedback host.
 */
public final class LikeClickListener implements View.OnClickListener {
    public final Object adapter;
    public final ThemeInfo info;
    public final TextView likeNum;
    public final ImageView likeIcon;

    public LikeClickListener(Object adapter, ThemeInfo info, TextView likeNum, ImageView likeIcon) {
        this.adapter = adapter;
        this.info = info;
        this.likeNum = likeNum;
        this.likeIcon = likeIcon;
    }

    /** The latest-themes grid hands its cell; kind is the first commit's case number (3). */
    public LikeClickListener(Object adapter, ThemeInfo info, ThemeViewHolder holder, int kind) {
        this(adapter, info, holder.themeLikeNum, holder.themeLikeIcon);
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        String name = info.themeName;
        int count;
        try {
            // Example: text "12" gives 12; a like then shows 13, an unlike 11.
            count = Integer.parseInt(likeNum.getText().toString());
        } catch (NumberFormatException e) {
            // The stored count is read only when the text is not a number; 0 is what that lookup
            // is given as its default.
            count = IconThemeBase.getThemeLikeNum(context, 0, name);
        }
        // The new state is the opposite of the stored flag, not of info.liked, so storage decides
        // which way a tap goes.
        boolean liked = !IconThemeBase.getThemeIsLike(context, name);
        if (liked) {
            count++;
            IconThemeBase.setLikeNumAdd(info);
        } else {
            count--;
            IconThemeBase.setLikeNumMin(info);
        }
        info.liked = liked;
        IconThemeBase.setThemeIsLike(context, name, liked);
        IconThemeBase.setThemeLikeNum(context, count, name);
        likeNum.setText("" + count);
        likeIcon.setImageResource(liked ? R.drawable.ic_love_selected : R.drawable.ic_love);
    }
}
