/*
 * Lists message items in a RecyclerView, and each row shows a title, a time, a type text, an
 * unread dot and an icon chosen by the numeric type. For type 1, onBindViewHolder reads an id and
 * a status from the item's JSON parameter into the adapter-wide id and status fields, then copies
 * them into per-row finals. A row click goes to the single OnMessageClickListener with the bound
 * position, the raw type string, the id and the status.
 */
package com.alvivik.safeness.ui.home.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.message.bean.MessageInfo;
import com.alvivik.safeness.util.AppUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context mContext;
    int[] img_array;
    /**
     * These are adapter-wide and reset on each bind, so an item whose own values are not parsed
     * reports 0.
     */
    private int id;
    private int status;
    private List<MessageInfo> messageInfoList;
    private  final String[] hints;//提示
    private OnMessageClickListener mOnMessageClickListener;

    public MessageAdapter(Context context, int[] img_array, List<MessageInfo> list) {
        this.mContext = context;
        this.img_array = img_array;
        this.messageInfoList = list;
        this.hints = mContext.getResources().getStringArray(R.array.img_select);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
        ViewHolder viewHolder = new ViewHolder(layout);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The type is kept as a raw string for the click callback, while the icon choice below
        // parses it as an integer.
        final String  type=messageInfoList.get(position).getType();
        holder.mTv_title.setText(messageInfoList.get(position).getTitle());
        holder.mTv_time.setText(messageInfoList.get(position).getCreatetime());

        //已读未读
        if (messageInfoList.get(position).getStatus() == 2) {
            holder.mIv_point.setVisibility(View.GONE);
        } else {
            holder.mIv_point.setVisibility(View.VISIBLE);
        }

        holder.mTv_hint.setText(messageInfoList.get(position).getTypeValue());
        id = 0;
        status = 0;
        //icon图标
        if (Integer.parseInt(messageInfoList.get(position).getType())==0){
            holder.mIv_icon.setImageResource(R.drawable.icon_sbgl);

        }
        else if (Integer.parseInt(messageInfoList.get(position).getType())==1){
            holder.mIv_icon.setImageResource(R.drawable.icon_xt);
            String parameter = messageInfoList.get(position).getParameter();
            // When AppUtil.isEmpty reports the parameter as empty, parsing is skipped and id and
            // status both stay 0.
            if (!AppUtil.isEmpty( parameter )){
                JSONObject object = null;
                // If parsing stops partway, id may already be set while status stays 0.
                try {
                    object = new JSONObject( parameter );
                    // optString returns the value as text, so {"id":12,"status":1} and
                    // {"id":"12","status":"1"} both give id 12 and status 1. A missing key gives
                    // an empty string, and parsing that throws an exception, which the catch below
                    // handles.
                    id = Integer.parseInt( object.optString( "id" ) );
                    status = Integer.parseInt( object.optString( "status" ) );
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        //保留本条目绑定时的id和状态
        final int itemId = id;
        final int itemStatus = status;
        //触发自定义接口
        if (mOnMessageClickListener != null) {
            holder.mRl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured when the row was bound, not one re-read
                    // when the click happens.
                    mOnMessageClickListener.onMessageClick(position,type,itemId,itemStatus);
                }
            });
        }

    }
    @Override
    public int getItemCount() {
        return messageInfoList.size();
    }

    //自定义回调接口
    public interface OnMessageClickListener{
        void onMessageClick(int position,String type,int id,int status);
    }
    /**
     * 设置回调接口
     */
    public void setOnMessageClickListener(OnMessageClickListener onMessageClickListener) {
        this.mOnMessageClickListener = onMessageClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTv_title;
        TextView mTv_hint;
        TextView mTv_time;
        RelativeLayout mRl_item;
        ImageView mIv_icon;
        ImageView mIv_point;

        public ViewHolder(View itemView) {
            super(itemView);
            mTv_title = (TextView) itemView.findViewById(R.id.tv_list);
            mTv_hint = (TextView) itemView.findViewById(R.id.tv_hint);
            mTv_time = (TextView) itemView.findViewById(R.id.tv_time);
            mRl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            mIv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            mIv_point = (ImageView) itemView.findViewById(R.id.iv_point);
        }
    }


}
