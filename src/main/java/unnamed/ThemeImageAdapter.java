/*
 * A RecyclerView adapter whose mode is fixed by its constructor, with fields reused differently
 * per mode. In mode 0, data must be set to an int array of drawable ids; each row shows one style,
 * the row matching selectedId shows the applied mark, and CornerStyleClickListener moves that
 * selection. In mode 1, items holds image URLs that Glide loads into rows inflated from the
 * activity in data, with source holding the theme and host the attached RecyclerView.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.welrovan.oreo.R;
import com.welrovan.theme.store.ThemeDownloadActivity;

import java.util.ArrayList;


// Mode 0 lists corner styles, mode 1 lists the preview images of a theme.
public final class ThemeImageAdapter extends RecyclerView.Adapter {
public int selectedPosition;
public int selectedId;
public KeyEvent.Callback host;
public Object source;
public Object items;
public Object data;
public final int mode;
public ThemeImageAdapter(){
mode = 0;
}
public ThemeImageAdapter(ThemeDownloadActivity context, ThemeInfo t){
mode = 1;
items=new ArrayList();
data = context;
source=t;
// Detail images are preferred; preview images are used only when there are none.
if (ListUtils.isNotEmpty(t.detailImages)){
((ArrayList)items).addAll(t.detailImages);
}else {
((ArrayList)items).addAll(t.previewImages);
}
// With three or more images the first is dropped, so 3 become 2 while 2 stay 2.
if (((ArrayList)items).size() >=3) {
	    ((ArrayList)items).remove(0);
}
}
@Override
public final int getItemCount(){
int count;
switch(mode){
case 0:
if (data != null ){
count = ((int[])data).length;
}else {
count = 0;
}
break;
// An empty list still yields one row, which bind fills from the theme's preview drawable.
default:
if (ListUtils.isNotEmpty(((ArrayList)items))){
count = ((ArrayList)items).size();
}else {
count = 1;
}
}
return count;
}
@Override
public void onAttachedToRecyclerView(RecyclerView recyclerView){
switch(mode){
// Only mode 1 keeps the RecyclerView, whose measured size bind uses for padding.
case 1:
host = recyclerView;
}
}
@Override
public final void onBindViewHolder(RecyclerView.ViewHolder holder,int position){
switch(mode){
case 0:
CornerStyleViewHolder styleHolder = (CornerStyleViewHolder) holder;
int id =((int[])data)[position];
styleHolder.styleImage.setImageResource(id);
if (id == selectedId){
// Remembers where the applied style sits, so a later click can refresh that row.
selectedPosition = position;
styleHolder.appliedMark.setVisibility(View.VISIBLE);
}else {
styleHolder.appliedMark.setVisibility(View.GONE);
}
styleHolder.itemView.setOnClickListener(new CornerStyleClickListener(this,id,styleHolder,position));
return;
default:
ImageViewHolder imageHolder=(ImageViewHolder)holder;
ThemeInfo t = ((ThemeInfo)source);
ArrayList list=((ArrayList)items);
ImageView iv = imageHolder.iconView;
// in this mode selectedPosition and selectedId hold the item width and height
if (selectedPosition > 0){
int width = ((RecyclerView)host).getMeasuredWidth();
int height = ((RecyclerView)host).getMeasuredHeight();
// Centers the item: a 1080-wide list with 800-wide items gets 140 padding per side, and a wider
// item gets 0.
int hor = Math.max(0,width-selectedPosition)/2;
int var = Math.max(0,height-selectedId)/2;
imageHolder.itemView.setPadding(hor,var,hor,var);
}
Context context = iv.getContext();
if (!list.isEmpty()){
Glide.with(iv.getContext()).load(((String)list.get(position))).priority(Priority.HIGH).into(iv);
}else {
if (!TextUtils.isEmpty(t.previewDrawableName)){
int resId = iv.getResources().getIdentifier(t.previewDrawableName,"drawable",context.getPackageName());
// getIdentifier returns 0 when no drawable has that name, and then nothing is loaded.
if (resId != 0){
Glide.with(context).load(resId).into(iv);
}
}
}
}
}
@Override
public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
switch(mode){
case 0:
View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_corner_style,parent,false);
CornerStyleViewHolder styleHolder = new CornerStyleViewHolder(v);
styleHolder.styleImage=(ImageView) v.findViewById(R.id.iv_corner_style);
styleHolder.appliedMark=v.findViewById(R.id.view_style_applied);
return styleHolder;
default:
View itemView = LayoutInflater.from((ThemeDownloadActivity) data).inflate(R.layout.item_image_view,parent,false);
ImageViewHolder imageHolder = new ImageViewHolder(itemView);
imageHolder.iconView=(ImageView) itemView.findViewById(R.id.detail_icon_iv);
return imageHolder;
}
}

/** A click on a corner style moves the applied mark from the style applied so far to this one. */
static final class CornerStyleClickListener implements View.OnClickListener {
final ThemeImageAdapter adapter;
final int styleId;
final CornerStyleViewHolder holder;
final int position;
CornerStyleClickListener(ThemeImageAdapter adapter, int styleId, CornerStyleViewHolder holder, int position) {
this.adapter = adapter;
this.styleId = styleId;
this.holder = holder;
this.position = position;
}
@Override
public void onClick(View v) {
// The previous position is read before it is overwritten so the old row can lose its mark; if both
// positions are the same, the row is just refreshed twice.
int previous = adapter.selectedPosition;
adapter.selectedId = styleId;
adapter.selectedPosition = position;
adapter.notifyItemChanged(previous);
adapter.notifyItemChanged(position);
}
}
}
