/*
 * A portrait screen for browsing themes by filter. On create it asks ThemeConfigService for the
 * theme configuration, passing the stored theme version, then reads the service's config text into
 * four lists of style, shape, color and life names. addFilterLabels turns one of those lists into
 * animated, selectable text labels in a FlowLayout. setupViews binds the filtered themes list to
 * the grid and the selected themes to the RecyclerView. Tapping a delete button removes a theme
 * from selectedThemes in place and refreshes its adapter, and on destroy the theme loader drops
 * work tied to this activity.
 */
package com.welrovan.theme.store;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;
import com.welrovan.theme.store.config.ThemeConfigService;
import com.welrovan.theme.store.util.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHandler;
import unnamed.AppEventReceiver;
import unnamed.DimenUtils;
import unnamed.FilterClickListener;
import unnamed.MetadataReader;
import unnamed.ThemeAdapter;
import unnamed.ThemeGridAdapter;

public class NewThemeTabActivity extends AppCompatActivity implements View.OnClickListener {
	public static final int DEFAULT_INDEX = 0;
	public ObjectAnimator scaleXAnimator;
	public ObjectAnimator scaleYAnimator;
	public ArrayList selectedThemes;
	public String shapeName;
	public String styleName;
	public String colorName;
	public String liveName;
	public LinearLayout shapeContainer;
	public LinearLayout styleContainer;
	public LinearLayout colorContainer;
	public ArrayList shapes;
	public ArrayList styles;
	public ArrayList colors;
	public ArrayList lives;
	/** The themes that match the picked filters, which the grid shows. */
	public ArrayList themes = new ArrayList();
	public RecyclerView recyclerView;
	public ImageView deleteImage;
	public GridView gridView;
	public ActivityHandler themeLoader;
	public HandlerThread configThread;
	public ThemeAdapter themeAdapter;
	public ThemeGridAdapter filterAdapter;
	public AppEventReceiver themeInfo;
	public int selectedIndex;

	/**
	 * 解析 json 中代表数组数据的元素，存到 arrayList 中
	 *
	 * @param jsonArray
	 * @throws JSONException
	 */
	public static ArrayList parseStringArray(JSONArray jsonArray) throws JSONException {
		ArrayList arrayList = new ArrayList();
		// Elements are read in order, so the list keeps the JSON order; an empty array yields an
		// empty list.
		for (int i = 0; i < jsonArray.length(); i++) {
			String item = jsonArray.getString(i);
			arrayList.add(item);
		}
		return arrayList;
	}

	/**
	 * Leaves the four lists unchanged when the service gives no text or throws, so callers see
	 * whatever onCreate put there, which is empty lists.
	 */
	public final void loadThemeConfig() {
		String response = null;
		try {
			response = ThemeConfigService.loadConfig();
		} catch (Exception e) {
		}
		if (response != null) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				JSONObject json = jsonObject.getJSONObject("data");
				// All four arrays are fetched before any list is assigned, so a missing key such
				// as Color throws first and leaves all four lists as they were.
				JSONArray jsonArray1 = json.getJSONArray("Style");
				JSONArray jsonArray2 = json.getJSONArray("Shape");
				JSONArray jsonArray3 = json.getJSONArray("Color");
				JSONArray jsonArray4 = json.getJSONArray("Life");

				styles = parseStringArray(jsonArray1);
				shapes = parseStringArray(jsonArray2);
				colors = parseStringArray(jsonArray3);
				lives = parseStringArray(jsonArray4);
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * gridView and recyclerView must already be set. The grid adapter is made fresh on each call,
	 * while the theme adapter is made once and on later calls is only told that its data changed.
	 */
	public final void setupViews() {
		// The grid shows the themes list, which the theme loader fills for the picked filters.
		filterAdapter = new ThemeGridAdapter(this, themes);
		gridView.setAdapter(filterAdapter);

		if (themeAdapter == null) {
			themeAdapter = new ThemeAdapter(this, selectedThemes);
			recyclerView.setAdapter(themeAdapter);
		} else {
			themeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Rebuilds flowLayout with one label per list entry and, when target is given, marks that
	 * label as chosen. The dimensions are truncated to whole pixels, and every label shares a
	 * single params object with right and bottom margins.
	 */
	public final void addFilterLabels(List list, final FlowLayout flowLayout, String target) {
		int itemPadding_Left = (int) getResources().getDimension(R.dimen.new_theme_label_padding_left);
		int itemPadding_Top = (int) getResources().getDimension(R.dimen.new_theme_label_padding_top);
		int itemMargins = (int) getResources().getDimension(R.dimen.new_theme_label_margins);
		final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, itemMargins, itemMargins);

		if (flowLayout != null) {
			// Clearing first lets the method run again for a new list without stacking duplicate
			// labels.
			flowLayout.removeAllViews();
		}

		for (int i = 0; i < list.size(); i++) {
			TextView textView = new TextView(this);
			textView.setTextSize(14);
			textView.setText((CharSequence) list.get(i));//设置各个主题标签的文字
			textView.setMaxEms(10);
			textView.setSingleLine();
			textView.setTextColor(Color.rgb(66, 66, 66));
			textView.setPadding(itemPadding_Left, itemPadding_Top, itemPadding_Left, itemPadding_Top);
			textView.setLayoutParams(params);
			textView.setBackgroundResource(R.drawable.new_theme_filter_selector);

			// The three values are spread evenly over the run, so each label grows from zero to
			// full size in the first half and holds for the second; the fields end up holding only
			// the last label's animators.
			scaleXAnimator = ObjectAnimator.ofFloat(textView, "scaleX", 0f, 1f, 1f);
			scaleYAnimator = ObjectAnimator.ofFloat(textView, "scaleY", 0f, 1f, 1f);
			AnimatorSet animSet = new AnimatorSet();
			animSet.play(scaleXAnimator).with(scaleYAnimator);
			// Each label runs 80 ms longer than the one before, so they settle in turn: the first
			// takes 600 ms, the third 760 ms.
			animSet.setDuration(600 + i * 80);
			animSet.start();

			textView.setOnClickListener(new FilterClickListener(i, 1, flowLayout));
			flowLayout.addView(textView);
		}

		//选择默认项
		if (target != null) {
			// target is the decimal index of a label, such as "2" for the third one; it must parse
			// as an integer and be below list.size() for the lookup to find a label.
			TextView tagAt = (TextView) flowLayout.getChildAt(Integer.valueOf(target));
			tagAt.setSelected(true);//设置选择项
			tagAt.setTextColor(flowLayout.getResources().getColor(R.color.new_theme_primary_color));//修改选择项的颜色
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_new_theme_delete:
				// The delete view's tag must hold its Integer position; unboxing to int makes
				// remove drop the entry at that index rather than search for an equal object.
				int position = (int) v.getTag();
				selectedThemes.remove(position);
				themeAdapter.notifyDataSetChanged();
				gridView.smoothScrollToPosition(position);
				break;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_theme_tab_activity);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		//# service 获取主题设置

		String action = ThemeConfigService.configAction;
		// The stored version defaults to 0 when none was ever saved and is sent to the service
		// with the request.
		int themeVersionCode = PreferenceManager.getDefaultSharedPreferences(this).getInt("extra_theme_version", 0);
		Intent intent = new Intent(this, ThemeConfigService.class);
		intent.setAction("com.welrovan.theme.ACTION_GET_THEME_CONFIG");
		intent.putExtra("extra_theme_version", themeVersionCode);
		// A failure to start the service is only logged, and the screen carries on.
		try {
			startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// finish() does not return early, so with no network the rest of onCreate still runs after
		// the toast is shown.
		if (!DimenUtils.isNetworkAvailable(getApplicationContext())) {
			MetadataReader.makeText(R.string.network_error, getApplicationContext(), 1).show();
			finish();
		}
		DisplayMetrics metrics = new DisplayMetrics();
		Display display = getWindowManager().getDefaultDisplay();
		display.getMetrics(metrics);
		int width = display.getWidth();
		int height = display.getHeight();

		// The sum of squares gives the screen diagonal in pixels; for 1080 by 1920 it is 4852800,
		// whose root is about 2203.
		int i = width * width + height * height;
		double v1 = Math.sqrt(i);

		Window window = getWindow();
		// With no window background, only the layout's own background is drawn.
		if (window != null) {
			window.setBackgroundDrawable(null);
		}

		// The lists are created before loadThemeConfig so that, if the config can't be read or
		// parsed, they stay empty rather than null.
		selectedThemes = new ArrayList();
		colors = new ArrayList();
		shapes = new ArrayList();
		styles = new ArrayList();
		lives = new ArrayList();

		// 加载主题
		loadThemeConfig();

	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Skipped when no loader was made; otherwise callbacks and messages that carry this
		// activity as their token are removed.
		if (themeLoader != null) {
			themeLoader.removeCallbacksAndMessages(this);
		}
	}
}
