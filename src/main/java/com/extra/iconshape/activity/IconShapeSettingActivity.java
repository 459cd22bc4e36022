package com.extra.iconshape.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The icon shape settings screen, which the first commit does not hold. Written with only what the
 * code calls: ClickActionListener case 3 closes it (finish). The dispatchers that read its sample
 * apps, entries and settings panel (Renderer, DeferredAction3, ClickDispatcher5) are still out.
 */
public class IconShapeSettingActivity extends AppCompatActivity {
}
