/*
 * Shows the themes as a horizontal carousel of cards, one centred on screen at a time. The
 * constructor attaches the adapter to the RecyclerView and waits for the first pre-draw, when the
 * view's size is known. At that point it sizes the cards to fit, adds edge spacing and rebinds
 * everything. Binding reads the fragment's theme list and its selected index, and both are shared
 * with the fragment. Clicking a card moves the selection, stores the icon theme package and dock
 * shape, and posts a wallpaper task.
 */
package com.torrovex.launcher.welcomeguide;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.theme.IconThemeBase;
import com.torrovex.launcher.databinding.ThemeSelectItemLayoutBindingImpl;
import com.torrovex.launcher.setting.LauncherPrefs;

import unnamed.MainThreadPoster;

final class ThemeSelectAdapter extends RecyclerView.Adapter<ThemeSelectHolder>{

    final ThemeSelectFragment fragment;
    /**
     * These sizes stay 0 until the first pre-draw pass measures the RecyclerView, and only then do
     * bound cards get real dimensions.
     */
    int itemWidth = 0;
    int itemHeight = 0;
    int leftGap = 0;
    final int checkboxHeight;

    public ThemeSelectAdapter(ThemeSelectFragment f, RecyclerView rv){
        fragment = f;
        // The 40dp checkbox row under each card, in pixels, for example 120 on a density of 3.0.
        checkboxHeight = (int)(40 * (Resources.getSystem().getDisplayMetrics().density));
        //웨이아웃매니저 설정
        //-> 가로방향
        rv.setLayoutManager(new LinearLayoutManager(f.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(this);
        rv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int width = rv.getWidth();
                int height = rv.getHeight();
                // The card starts at two thirds of the width with a height/width ratio of 2.166
                // plus the checkbox row, shrinking by 10px until it fits the height. For example,
                // 1080x2000 gives 712 wide and 1542+120=1662 tall, which fits on the first try.
                itemWidth = (int)(width *0.66f);
                itemHeight = (int)(itemWidth * 2.166f + checkboxHeight);
                while(itemHeight > height){
                    itemWidth -= 10;
                    itemHeight = (int)(itemWidth * 2.166f + checkboxHeight);
                }
                // Centres the card horizontally, for example (1080-712)/2 = 184, and topGap
                // centres it vertically: (2000-1662)/2 = 169.
                leftGap = (int)((width - itemWidth) / 2);
                int topGap = (int)((height - itemHeight) / 2);
                int topGap2 = topGap;
                rv.addItemDecoration(new RecyclerView.ItemDecoration(){
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        outRect.top = topGap2;
                        // The first card gets the full leftGap on its left and the last card gets
                        // it on its right, so either end can sit centred. Neighbouring cards are
                        // separated by two quarter gaps, for example 46+46 = 92px.
                        if(position == 0){
                            outRect.left = leftGap;
                            outRect.right = leftGap / 4;
                        }else if(position == ThemeSelectFragment.getThemeInfoList(fragment).size() - 1){
                            outRect.left = leftGap / 4;
                            outRect.right = leftGap;
                        }else {
                            outRect.left = leftGap / 4;
                            outRect.right = leftGap / 4;
                        }
                    }
                });
                // Rebinds every item so onBindViewHolder applies the sizes just computed.
                notifyDataSetChanged();
                // Removing the listener makes this run once. Returning false cancels the current
                // frame so it is redrawn with the new layout.
                rv.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    @Override
    public ThemeSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps the binding so the click handler can toggle both the new and the
        // previous card's views directly.
        ThemeSelectItemLayoutBindingImpl binding = (ThemeSelectItemLayoutBindingImpl) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()), R.layout.theme_select_item_layout, parent, false);
        ThemeSelectHolder holder = new ThemeSelectHolder(binding.getRoot());
        holder.itemBinding = binding;
        return holder;
    }

    @Override
    public void onBindViewHolder(ThemeSelectHolder holder, int position) {
        View v = holder.itemView;
        ThemeSelectItemLayoutBindingImpl binding = holder.itemBinding;
        // Sizing is applied only when the item view already has layout params.
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if(lp != null) {
            lp.width = itemWidth;
            lp.height = itemHeight;
        }
        ThemeSelectFragment f = fragment;
        ThemeInfo info = ThemeSelectFragment.getThemeInfoList(fragment).get(position);

        ImageView iv = binding.themeIv;
        // The preview drawable is looked up by name in the com.welrovan.oreo package.
        // getIdentifier returns 0 when no such drawable exists, and then the image is left as it
        // is.
        int id = fragment.getResources().getIdentifier(info.iconId, "drawable", "com.welrovan.oreo");
        if(id > 0) {
            iv.setImageResource(id);
        }
        TextView tv = binding.themeCheckTv;
        View bg = binding.themeSelectBg;
        tv.setText(info.titleId);
        ViewGroup.LayoutParams bgParam = bg.getLayoutParams();
        if(bgParam != null) {
            bgParam.width = itemWidth;
            // The background covers the card minus the checkbox row beneath it.
            bgParam.height = itemHeight - checkboxHeight;
        }
        // These four views carry the selected look. The click handler toggles exactly the same
        // four, so both places must stay in step.
        bg.setSelected(position == fragment.selected);
        iv.setSelected(position == fragment.selected);
        binding.themeCheckIv.setChecked(position == fragment.selected);
        binding.themeCheckTv.setSelected(position == fragment.selected);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String themePkg = info.themePkg;
                ThemeSelectItemLayoutBindingImpl itemBinding = holder.itemBinding;
                // Tapping the card that is already selected changes nothing.
                if(holder.getAbsoluteAdapterPosition() == f.selected) return;
                // If the previously selected card is on screen, it is cleared directly. Otherwise
                // notifyItemChanged makes it rebind as unselected when it scrolls back.
                ThemeSelectHolder h = (ThemeSelectHolder) f.binding.selectRv.findViewHolderForAdapterPosition(f.selected);
                if(h != null){
                    ThemeSelectItemLayoutBindingImpl b = h.itemBinding;
                    b.themeSelectBg.setSelected(false);
                    b.themeIv.setSelected(false);
                    b.themeCheckIv.setChecked(false);
                    b.themeCheckTv.setSelected(false);
                }else{
                    notifyItemChanged(f.selected);
                }
                itemBinding.themeIv.setSelected(true);
                itemBinding.themeSelectBg.setSelected(true);
                itemBinding.themeCheckIv.setChecked(true);
                itemBinding.themeCheckTv.setSelected(true);
                // The selection is updated only after the old holder was looked up, because that
                // lookup uses the old index.
                f.selected = holder.getAbsoluteAdapterPosition();
                IconThemeBase.setThemePackageName(f.getActivity(), themePkg);
                // Positions 0 and 1 store their own index as the dock shape, and every other
                // position stores -1.
                if(f.selected == 1 || f.selected == 0){
                    LauncherPrefs.setDockShape(f.getContext(), f.selected);
                }else{
                    LauncherPrefs.setDockShape(f.getContext(), -1);
                }
                // The wallpaper task is posted for every package except this one.
                if(!themePkg.equals("com.oro.launcher.o.s8")){
                    MainThreadPoster.execute(new WallpaperApplyTask(f, info));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the fragment's list, so an empty list shows no cards.
        return ThemeSelectFragment.getThemeInfoList(this.fragment).size();
    }

}
