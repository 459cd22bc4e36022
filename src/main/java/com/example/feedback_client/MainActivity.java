/*
 * Runs a feedback screen where the user picks Issue or Suggestion, types a message and submits it
 * along with device and app details gathered into one FeedBackData in onCreate. An online submit
 * queues that data and starts a FeedbackTaskThread. An offline or failed submit keeps the text in
 * the "cache" preferences under content_cache, and onCreate restores it on the next launch.
 * Replies arrive through a broadcast receiver, which posts code 300 to a main-looper Handler;
 * every message that Handler gets goes to handleResult, which updates the list and the form.
 * onStart binds GetFeedBackService and registers the receiver, and onStop undoes both after
 * starting a save of the message list, so the two calls must stay paired.
 */
package com.example.feedback_client;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.welrovan.oreo.R;
import com.midelor.ToolbarActivity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FeedbackLoadThread;
import unnamed.EmptyServiceConnection;
import unnamed.MessageTextWatcher;
import unnamed.WithContextHelper;
import unnamed.FeedbackTaskThread;
import unnamed.FeedbackSaveRunnable;
import unnamed.MessageAdapter;
import unnamed.AppLifecycle;
import unnamed.FileRecord;
import unnamed.FeedBackData;

public class MainActivity extends ToolbarActivity implements View.OnClickListener {
    /**
     * Static, so it outlives each activity instance. onCreate overwrites it with the package name
     * only when launched with the feedback.intent.openactivity action; otherwise it keeps its
     * default or the value set by an earlier launch in the same process.
     */
    public static String product_name = "FeedBack";
    /**
     * Queue of feedback to send. Each online submit in onClick appends the single mFeedBackData
     * instance here.
     */
    public ArrayList mPendingFeedbacks;
    public ImageView mImageView;
    public EditText mMessageEdit;
    public RelativeLayout mAddLl;
    public TextView mAddTv;
    public ImageView mDelTv;
    public TextView mCountTv;
    public TextView mSubmit;
    public ListView mListView;
    public MessageAdapter mAdapter;
    /**
     * Backing list of the MessageAdapter. handleResult inserts sent feedback at index 0 and
     * appends parsed replies, and onStop snapshots it into mJsonArray.
     */
    public ArrayList mMessages;
    public SharedPreferences.Editor mCacheEditor;
    public ProgressDialog mProgressDialog;
    /**
     * Text of the last submit attempt. handleResult reads it to title the new list entry after a
     * success, or to re-cache it after a failure.
     */
    public String mContent;
    public JSONArray mJsonArray;
    public RadioGroup mTypeGroup;
    public RadioButton mIssueButton, mSuggestionButton;
    public FeedBackData mFeedBackData;
    public FileRecord mUploadTask;
    /**
     * Created once in onCreate on the main looper; every message it receives is passed to
     * handleResult.
     */
    public Handler mUploadAsynTask;
    public String productVersion;
    public String productVersionCode;

    public final EmptyServiceConnection conn = new EmptyServiceConnection();

    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // the replies that GetFeedBackService fetched join the list
            mPendingMessage = intent.getStringExtra(GetFeedBackService.EXTRA_MESSAGES);
            // Only the raw string is stored here. Parsing and list changes wait until the Handler
            // delivers 300 to handleResult.
            mUploadAsynTask.sendEmptyMessage(300);
        }
    };
    /**
     * Latest reply payload from the receiver. handleResult skips parsing when it is null or empty,
     * and onDestroy drops it.
     */
    public String mPendingMessage;
    public final MessageTextWatcher mTextWatcher = new MessageTextWatcher(this, 0);

    @Override
    public final int getToolbarBackgroundColor() {
        return -591365;
    }

    /**
     * Serialises only the first element of the list into a flat JSON object with ten fixed keys;
     * later elements are ignored. A null or empty list yields an empty string rather than "{}".
     * For example, one item with feedbackType "issue" gives a string containing
     * "feedback_type":"issue".
     */
    public static String buildFeedbackJson(ArrayList arrayList) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (arrayList != null && arrayList.size() > 0) {
            jsonObject.put("uid", ((FeedBackData) arrayList.get(0)).uid);
            jsonObject.put("feedback_type", ((FeedBackData) arrayList.get(0)).feedbackType);
            jsonObject.put("content", ((FeedBackData) arrayList.get(0)).content);
            jsonObject.put("phone_model", ((FeedBackData) arrayList.get(0)).phoneModel);
            jsonObject.put("android_version", ((FeedBackData) arrayList.get(0)).androidVersion);
            jsonObject.put("country", ((FeedBackData) arrayList.get(0)).country);
            jsonObject.put("operator", ((FeedBackData) arrayList.get(0)).operator);
            jsonObject.put("product_name", ((FeedBackData) arrayList.get(0)).productName);
            jsonObject.put("product_version", ((FeedBackData) arrayList.get(0)).productVersion);
            jsonObject.put("product_version_code", ((FeedBackData) arrayList.get(0)).productVersionCode);
            return jsonObject.toString();
        }
        return "";
    }

    // Posts the encoded feedback; only HTTP 200 counts as success
    public static boolean postFeedback(String str) throws IOException {
        HttpsURLConnection con;
        URL url = new URL("https://reports.example/feedback.php");
        con = (HttpsURLConnection) url.openConnection();
        // Bounds only the connect phase, to 5000 ms; no read timeout is set here for the response.
        con.setConnectTimeout(5000);
        con.setDoInput(true);
        con.setDoOutput(true);
        con.setUseCaches(false);
        con.setRequestMethod("POST");
        con.setRequestProperty("Connection", "Keep-Alive");
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        con.setRequestProperty("Charset", "utf-8");
        con.connect();
        OutputStream outputStream = con.getOutputStream();
        // The whole string is URL-encoded and sent as the body with no form field name, so {"a":1}
        // goes out as %7B%22a%22%3A1%7D.
        outputStream.write(URLEncoder.encode(str, "UTF-8").getBytes());
        outputStream.flush();
        outputStream.close();
        // getResponseCode waits for the server's reply. Any code other than 200, including other
        // 2xx codes, gives false, while network errors reach the caller as IOException.
        int responseCode = con.getResponseCode();
        con.disconnect();
        if (responseCode == 200) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.feedback_btn_submit) {
            // With neither type chosen, control falls through to the prompt toast below, so a type
            // must be picked before the text is even checked.
            if (mIssueButton.isChecked() || mSuggestionButton.isChecked()) {
                this.mContent = this.mMessageEdit.getText().toString();
                if (TextUtils.isEmpty(this.mContent)) {
                    Toast.makeText(this, "Please input text", Toast.LENGTH_LONG).show();
                    return;
                }
                if (mIssueButton.isChecked()){
                    mFeedBackData.feedbackType = "issue";
                }else {
                    mFeedBackData.feedbackType = "suggestion";
                }
                mProgressDialog.show();
                mFeedBackData.content = this.mContent;
                // An offline submit never reaches the queue. Instead, the text is cached and the
                // dialog dismissed, so the same text comes back on the next launch.
                if (AppLifecycle.isNetworkAvailable()) {
                    this.mPendingFeedbacks.add(this.mFeedBackData);
                    // The progress dialog shown above is cancelled only in handleResult, on code
                    // 100 or 200.
                    new FeedbackTaskThread(0, this).start();
                    // The image slot is reset as soon as the send starts, before any result is
                    // known.
                    this.mImageView.setImageResource(R.drawable.feedback_ic_addimg);
                    return;
                } else {
                    Toast.makeText(this, getResources().getString(R.string.feedback_fail_by_without_network), Toast.LENGTH_SHORT).show();
                    // Keep the unsent text for the next launch
                    mCacheEditor.putString("content_cache", this.mContent);
                    // commit writes synchronously, so the cached text is stored before this method
                    // returns.
                    mCacheEditor.commit();
                    this.mProgressDialog.cancel();
                    return;
                }
            }
            Toast.makeText(this, "Choose from Issue and Suggestion", Toast.LENGTH_LONG).show();
        } else if (view.getId() == R.id.feedback_tv_image_delete) {
            this.mAddTv.setText(getResources().getString(R.string.feedback_add_image));
            this.mDelTv.setVisibility(View.GONE);
            this.mImageView.setImageResource(R.drawable.feedback_ic_addimg);
            this.mAddLl.setClickable(true);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.feedback_activity_main);
        Intent intent = getIntent();
        // Version extras are read from the launching intent only for this action. They are later
        // replaced by the installed package's own version whenever that lookup succeeds.
        if ("feedback.intent.openactivity".equals(intent.getAction())) {
            product_name = getPackageName();
            productVersion = intent.getStringExtra("product_version");
            productVersionCode = intent.getStringExtra("product_version_code");
            getResources().getColor(R.color.feedback_title_color);
        }
        TextView view = (TextView) findViewById(R.id.faq);
        if (view != null) {
            view.setPaintFlags(8);
            view.getPaint().setAntiAlias(true);
            // Skipped entirely when the layout has no faq view; tapping the text opens
            // FeedbackFAQActivity.
            view.setOnClickListener(v -> startActivity(new Intent(this, FeedbackFAQActivity.class)));
        }
        this.mMessageEdit = (EditText) findViewById(R.id.feedback_et_message);
        this.mCountTv = (TextView) findViewById(R.id.feedback_et_count);
        this.mCountTv.setText(getResources().getString(R.string.feedback_tv_message_count));
        this.mDelTv = (ImageView) findViewById(R.id.feedback_tv_image_delete);
        this.mDelTv.setVisibility(View.GONE);
        mDelTv.setOnClickListener(this);
        this.mImageView = (ImageView) findViewById(R.id.feedback_iv);
        this.mSubmit = (TextView) findViewById(R.id.feedback_btn_submit);
        this.mAddLl = (RelativeLayout) findViewById(R.id.feedback_rl_addimage);
        this.mAddLl.setClickable(true);
        this.mAddTv = (TextView) findViewById(R.id.feedback_tv_addimage);
        this.mListView = (ListView) findViewById(R.id.feedback_lv_message);
        this.mProgressDialog = new ProgressDialog(this);
        this.mProgressDialog.setTitle("");
        this.mProgressDialog.setMessage(getResources().getString(R.string.feedback_sending));
        this.mMessageEdit.addTextChangedListener(this.mTextWatcher);
        this.mAddLl.setOnClickListener(this);
        this.mSubmit.setOnClickListener(this);
        this.mTypeGroup = (RadioGroup) findViewById(R.id.feedback_type_rg);
        this.mIssueButton = (RadioButton) findViewById(R.id.feedback_issue_rb);
        this.mSuggestionButton = (RadioButton) findViewById(R.id.feedback_suggestion_rb);
        this.mPendingFeedbacks = new ArrayList();
        this.mFeedBackData = new FeedBackData();
        this.mMessages = new ArrayList();
        SharedPreferences sharedPreferences = getSharedPreferences("cache", Context.MODE_PRIVATE);
        this.mCacheEditor = sharedPreferences.edit();
        // Restores text cached by an earlier offline or failed submit, so the user can resend it.
        this.mMessageEdit.setText(sharedPreferences.getString("content_cache", ""));
        if (this.mJsonArray == null) {
            this.mJsonArray = new JSONArray();
        }
        this.mFeedBackData.uid = WithContextHelper.getUserId(this);
        this.mFeedBackData.phoneModel = Build.MODEL;
        this.mFeedBackData.androidVersion = Build.VERSION.RELEASE;
        Locale locale = Locale.getDefault();
        String country = null;
        if (TextUtils.isEmpty(country)) {
            // The country comes from the default locale, lowercased; for example, "US" becomes
            // "us".
            country = locale.getCountry().toLowerCase();
        }
        FeedBackData mFeedBackData = this.mFeedBackData;
        if (country == null) {
            country = "error";
        }
        mFeedBackData.country = country;
        // The operator is always sent empty.
        this.mFeedBackData.operator = "";
        this.mFeedBackData.productName = product_name;
        this.mFeedBackData.productVersion = productVersion;
        this.mFeedBackData.productVersionCode = productVersionCode;
        // The installed package's versionName and versionCode override the intent values. If the
        // lookup throws, the intent values set just above remain.
        try {
            this.mFeedBackData.productVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            this.mFeedBackData.productVersionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Built only once per instance. Because it runs on the main looper, handleResult can touch
        // views whichever thread sends the message.
        if (this.mUploadAsynTask == null) {
            this.mUploadAsynTask = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message message) {
                    handleResult(message);
                }
            };
        }
        new FeedbackLoadThread(this).start();
        MessageAdapter adapter = new MessageAdapter();
        adapter.context = this;
        // The adapter holds the same mMessages list object, not a copy, so anything handleResult
        // adds shows after notifyDataSetChanged.
        adapter.messages = this.mMessages;
        adapter.inflater = LayoutInflater.from(this);
        this.mAdapter = adapter;
        this.mListView.setAdapter(this.mAdapter);
        this.mListView.setOnTouchListener((v, event) -> {
            // a touch on the list puts the keyboard away
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Returning false leaves the touch to the list, so scrolling still works after the
            // keyboard is hidden.
            return false;
        });
    }

    @Override
    public final void onDestroy() {
        if (this.mMessages != null) {
            this.mMessages.clear();
        }
        if (this.mPendingFeedbacks != null) {
            this.mPendingFeedbacks.clear();
        }
        this.mPendingMessage = null;
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Finishes on the matching item id but still passes every item on to the superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Binding here and unbinding in onStop limits the service connection to the time the
        // activity is started.
        bindService(new Intent(this, GetFeedBackService.class), this.conn, 1);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(GetFeedBackService.ACTION);
        // Not exported, so broadcasts from other apps cannot reach the receiver. The receiver must
        // be unregistered in onStop to match this call.
        ContextCompat.registerReceiver(this, this.mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Snapshots the message list into mJsonArray on the main thread just before
        // FeedbackSaveRunnable is started with this activity.
        this.mJsonArray = WithContextHelper.toJsonArray(this.mMessages);
        new Thread(new FeedbackSaveRunnable(this)).start();
        unbindService(this.conn);
        unregisterReceiver(this.mReceiver);
    }

    @Override
    public final void setTitleIconColor(int i) {
        // The incoming colour is ignored; icons are always drawn opaque black.
        super.setTitleIconColor(Color.BLACK);
    }

    /** Results of the worker threads: 100 a sent feedback, 200 a failed send, 300 messages to add to the list. */
    public final void handleResult(Message message) {
        // Codes other than 100, 200 and 300 are ignored. A 300 refreshes the list even when there
        // was no payload to add.
        int what = message.what;
        if (what != 100) {
            if (what != 200) {
                if (what == 300) {
                    if (!(mPendingMessage == null || mPendingMessage.equals(""))) {
                        mMessages.addAll(WithContextHelper.parseMessages(mPendingMessage));
                    }
                    mAdapter.notifyDataSetChanged();
                }
                return;
            }
            mProgressDialog.cancel();
            Toast.makeText(this, getResources().getString(R.string.feedback_fail), Toast.LENGTH_SHORT).show();
            // On failure, the text is cached as for an offline submit, and the form keeps its
            // contents.
            mCacheEditor.putString("content_cache", mContent);
            mCacheEditor.commit();
            return;
        }
        mProgressDialog.cancel();
        mTypeGroup.clearCheck();
        Toast.makeText(this, getResources().getString(R.string.feedback_succeed), Toast.LENGTH_SHORT).show();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mUploadTask = new FileRecord();
        // The url field holds the local send time as yyyy-MM-dd HH:mm:ss and title holds the sent
        // text; add(0, …) below puts the entry at the top of the list.
        mUploadTask.url = simpleDateFormat.format(new Date());
        mUploadTask.title = mContent;
        mUploadTask.index = 0;
        mUploadTask.enabled = true;
        mMessages.add(0, mUploadTask);
        // A successful send clears both the cache and the form. The type choice was already
        // cleared above, so the next submit must pick a type again.
        mCacheEditor.putString("content_cache", "");
        mCacheEditor.commit();
        mMessageEdit.setText("");
        mAddTv.setText(getResources().getString(R.string.feedback_add_image));
        mDelTv.setVisibility(View.GONE);
        mImageView.setVisibility(View.VISIBLE);
        mAddLl.setClickable(true);
        mAdapter.notifyDataSetChanged();
    }
}
