/*
 * Lets the user choose which of three search cards (recent apps, hot words, top sites) are shown.
 * onCreate builds one CardItem per key and marks it checked when its key appears in the incoming
 * "list" extra. It then sorts the cards and shows them in a RecyclerView with an ItemTouchHelper.
 * finish writes the checked keys to preferences and returns them as the activity result, so any
 * exit that ends in finish saves the selection.
 */
package com.example.search;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.oreo.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ActivityHelper;
import unnamed.ResourcesHelper;
import unnamed.CardComparator;
import unnamed.CardTouchCallback;
import unnamed.DeviceFlags;
import unnamed.CardAdapter;
import unnamed.CardItem;
import unnamed.CardManagerBinding;

public class CardManager extends AppCompatActivity {
    public CardManagerBinding viewBinding;
    public CardAdapter cardAdapter;
    /**
     * Keys passed in by the caller. The "list" extra must be present, because onCreate calls
     * contains on this list without a null check.
     */
    public ArrayList selectedCards;
    /**
     * The one card list read by finish, which walks it in its current order.
     */
    public final ArrayList cards = new ArrayList();
    public final CardManager activity = this;
    public final CardTouchCallback touchCallback = new CardTouchCallback(this);

    @Override
    public final void finish() {
        Intent intent = new Intent();
        StringBuilder sb = new StringBuilder();
        ArrayList<String> result = new ArrayList<>();
        int i = 0;
        while (i < cards.size()) {
            CardItem card = (CardItem) cards.get(i);
            if (card.checked) {
                // Keys are saved in list order, each followed by ";". With recent and hot_site
                // checked, the saved string is "recent;hot_site;", and with none checked it is
                // empty.
                sb.append(card.key).append(";");
                result.add(card.key);
            }
            i++;
        }
        // commit writes synchronously before the result is set, so the preference is stored even
        // if the caller ignores the result.
        getSharedPreferences("card", Context.MODE_PRIVATE).edit().putString("search_card_list", sb.toString()).commit();
        intent.putStringArrayListExtra("list", result);
        setResult(-1, intent);
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityHelper.setup(this);
        super.onCreate(savedInstanceState);
        this.viewBinding = (CardManagerBinding) DataBindingUtil.setContentView(this, R.layout.card_manager);
        DeviceFlags.applyToView(this.viewBinding.getRoot(), true);
        this.selectedCards = this.getIntent().getStringArrayListExtra("list");
        CardItem recentCard = new CardItem();
        recentCard.checked = this.selectedCards.contains("recent");
        recentCard.title = this.activity.getResources().getString(R.string.recent_apps);
        recentCard.key = "recent";
        this.cards.add(recentCard);
        CardItem hotWordCard = new CardItem();
        hotWordCard.checked = this.selectedCards.contains("hot_word");
        hotWordCard.title = this.activity.getResources().getString(R.string.hot_word_search);
        hotWordCard.key = "hot_word";
        this.cards.add(hotWordCard);
        CardItem hotSiteCard = new CardItem();
        hotSiteCard.checked = this.selectedCards.contains("hot_site");
        hotSiteCard.title = this.activity.getResources().getString(R.string.top_sites);
        hotSiteCard.key = "hot_site";
        this.cards.add(hotSiteCard);
        // The final order comes from CardComparator, not from the add order above.
        Collections.sort(this.cards, new CardComparator(2, this));
        this.setSupportActionBar(this.viewBinding.toolbar);
        Resources resources = this.getResources();
        ThreadLocal typedValueCache = ResourcesHelper.typedValueCache;
        BitmapDrawable backButton = (BitmapDrawable) resources.getDrawable(R.drawable.icon_back, null);
        if (backButton != null) {
            // mutate gives this icon its own state, so the tint does not spread to other uses of
            // the same drawable.
            backButton = (BitmapDrawable) backButton.mutate();
            backButton.setColorFilter(new PorterDuffColorFilter(-10066330, PorterDuff.Mode.SRC_IN));
            this.viewBinding.toolbar.setNavigationIcon(backButton);
        }
        this.getSupportActionBar().setDisplayShowTitleEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ItemTouchHelper touchHelper = new ItemTouchHelper(this.touchCallback);
        // touchCallback, built with this activity, decides which drag and swipe gestures the
        // helper accepts on the list.
        this.viewBinding.recyclerView.addItemDecoration(touchHelper);
        touchHelper.attachToRecyclerView(this.viewBinding.recyclerView);
        this.cardAdapter = new CardAdapter(this, 0);
        this.viewBinding.recyclerView.setAdapter(this.cardAdapter);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, which by default finishes the activity and so saves
            // the selection.
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
