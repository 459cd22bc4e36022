/*
 * Gives a ListView one row per message, reusing a recycled row when handed one and inflating a new
 * one otherwise; each item is read as a FileRecord, whose title and url fill the text and time
 * views. context, messages and inflater are public and must be set before the list asks for rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welrovan.oreo.R;

import java.util.ArrayList;

/** The feedback screen's list of sent messages and replies: each one's text and time. */
public final class MessageAdapter extends BaseAdapter {
    public Context context;
    public ArrayList messages;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        // A null list shows zero rows rather than failing.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.feedback_message_item, parent, false);
        FileRecord message = (FileRecord) messages.get(position);
        ((TextView) view.findViewById(R.id.feedback_message_text)).setText(message.title);
        ((TextView) view.findViewById(R.id.feedback_message_time)).setText(message.url);
        return view;
    }
}
