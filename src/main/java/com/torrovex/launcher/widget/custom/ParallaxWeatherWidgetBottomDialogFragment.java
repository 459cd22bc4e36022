/*
 * Shows a bottom sheet with a two-column grid of parallax weather previews and marks the one whose
 * type equals the type of the attached ParallaxWeatherView. onCreateView builds a fixed list of
 * ten entries. It shares that list with the adapter and with a posted decoration task. Each tile's
 * click goes to ParallaxWeatherTypeClickListener. The caller must set parallaxWeatherWidgetView
 * before the view is created.
 */
package com.torrovex.launcher.widget.custom;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.welrovan.oreo.R;
import com.torrovex.launcher.databinding.WidgetThemesItemLayoutBinding;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;


public final class ParallaxWeatherWidgetBottomDialogFragment extends BottomSheetDialogFragment {

	/**
	 * Must be assigned before onCreateView runs; both onCreateView and onBindViewHolder throw if
	 * it is still null.
	 */
	public ParallaxWeatherView parallaxWeatherWidgetView;
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
		inflater.getClass();
		View inflate = inflater.inflate(R.layout.compose_clock_req_dialog_layout, viewGroup, false);
		RecyclerView rv = inflate.findViewById(R.id.rv);
		View progress = inflate.findViewById(R.id.progress);
		// The layout's progress view stays hidden because the list is built in place here and
		// needs no loading.
		progress.setVisibility(View.GONE);
		inflate.setMinimumHeight((int) (300.0F * (Resources.getSystem().getDisplayMetrics().density)));
		getContext();
		rv.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
		ViewGroup.LayoutParams rvLp = rv.getLayoutParams();
		// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the grid takes the height of its rows; the
		// root still keeps the 300dp minimum set above.
		rvLp.height = -2;
		// The type strings here are the values compared against the weather view's type to decide
		// which tile shows its selection mark.
		final ArrayList<WidgetCfgBean> list = new ArrayList<>();
		{
			WidgetCfgBean b = new WidgetCfgBean();
			b.setDrawableId(R.drawable.parallax_animal_weather_preview);
			b.setType("parallax_weather_key_1");
			list.add(b);
		}{
			WidgetCfgBean b = new WidgetCfgBean();
			b.setDrawableId(R.drawable.parallax_beach_weather_preview);
			b.setType("parallax_weather_key_2");
			list.add(b);
		}{
			WidgetCfgBean b = new WidgetCfgBean();
			b.setDrawableId(R.drawable.parallax_emoji_weather_preview);
			b.setType("parallax_weather_key_3");
			list.add(b);
		}{
			WidgetCfgBean b = new WidgetCfgBean();
			b.setDrawableId(R.drawable.parallax_food_weather_preview);
			b.setType("parallax_weather_key_4");
			list.add(b);
		}{
			WidgetCfgBean b = new WidgetCfgBean();
			b.setDrawableId(R.drawable.parallax_gift_weather_preview);
			b.setType("parallax_weather_key_5");
			list.add(b);
		}{
			WidgetCfgBean b = new WidgetCfgBean();
			b.setDrawableId(R.drawable.parallax_walking_weather_preview);
			b.setType("parallax_weather_key_6");
			list.add(b);
		}{
			WidgetCfgBean b = new WidgetCfgBean();
			b.setDrawableId(R.drawable.parallax_card_weather_preview);
			b.setType("parallax_weather_key_7");
			list.add(b);
		}{
			WidgetCfgBean b = new WidgetCfgBean();
			b.setDrawableId(R.drawable.parallax_bird_weather_preview);
			b.setType("parallax_weather_key_8");
			list.add(b);
		}{
			WidgetCfgBean b = new WidgetCfgBean();
			b.setDrawableId(R.drawable.parallax_space_weather_preview);
			b.setType("parallax_weather_key_9");
			list.add(b);
		}{
			WidgetCfgBean b = new WidgetCfgBean();
			b.setDrawableId(R.drawable.parallax_children_park_weather_preview);
			b.setType("parallax_weather_key_10");
			list.add(b);
		}
		// Posting with zero delay runs the task on a later pass of the main looper rather than
		// inline during view creation.
		inflate.postDelayed(new ParallaxWeatherDecorationTask(rv, list), 0);
		
		// The field is checked before the adapter is set, so a missing view fails at creation and
		// not only on the first bind.
		if (parallaxWeatherWidgetView == null) {
			Intrinsics.throwUninitializedPropertyAccessException("parallaxWeatherWidgetView");
			throw null;
		}
		rv.setAdapter(new RecyclerView.Adapter<ComposeClockWeatherReqUtil$Holder>() {
			public final int getItemCount() {
				return list.size();
			}
	
			public final void onBindViewHolder(ComposeClockWeatherReqUtil$Holder holder, final int i) {
				// Fixed 170x80dp tiles; the 170dp width matches the column width that
				// ParallaxWeatherItemDecoration uses for its spacing.
				FrameLayout.LayoutParams p = new FrameLayout.LayoutParams((int) (170.0F * (Resources.getSystem().getDisplayMetrics().density)), (int) (80.0F * (Resources.getSystem().getDisplayMetrics().density)));
				holder.getItemBinding().getRoot().setLayoutParams(p);
				final Object obj = list.get(i);
				obj.getClass();
				final WidgetCfgBean bean = (WidgetCfgBean)obj;
				// Zero is WidgetCfgBean's default, so an entry with no drawable set clears the
				// image instead of keeping one from a recycled holder.
				if (bean.getDrawableId() > 0) {
					holder.getItemBinding().iv.setImageResource(bean.getDrawableId());
				} else {
					holder.getItemBinding().iv.setImageDrawable(null);
				}
				ImageView selected = holder.getItemBinding().selected;
				String type = bean.getType();
				ParallaxWeatherView weatherView = parallaxWeatherWidgetView;
				if (weatherView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("parallaxWeatherWidgetView");
					throw null;
				}
				// Exactly the tile whose type equals the view's current type shows its mark; all
				// others hide it, which also resets recycled holders.
				selected.setVisibility(Intrinsics.areEqual(type, weatherView.getType()) ? View.VISIBLE : View.GONE);
				// The listener receives the fragment, the entry and this adapter.
				holder.getItemBinding().iv.setOnClickListener(new ParallaxWeatherTypeClickListener(ParallaxWeatherWidgetBottomDialogFragment.this, bean, this));
			}
	
			public final ComposeClockWeatherReqUtil$Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
				LayoutInflater from = LayoutInflater.from(getContext());
				// Inflated without a parent; onBindViewHolder later replaces the root's layout
				// params with fixed FrameLayout params.
				WidgetThemesItemLayoutBinding binding = WidgetThemesItemLayoutBinding.inflate(from, null, false);
				return new ComposeClockWeatherReqUtil$Holder(Objects.requireNonNull(binding));
			}
		});
		return inflate;
	}

	/**
	 * One grid entry: a preview drawable id (0 when unset) and a type key (null when unset).
	 */
	public static final class WidgetCfgBean {

		private int drawableId;
		private String type;
		
		public final int getDrawableId() {
			return drawableId;
		}

		public final String getType() {
			return type;
		}

		public final void setDrawableId(int drawableId) {
			this.drawableId = drawableId;
		}

		public final void setType(String type) {
			this.type = type;
		}
	}
}
