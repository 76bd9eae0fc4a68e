/*
 * Shows the message list: init builds the list and requests messages, and pull-to-refresh, a
 * NewMessageEvent and a successful read reply each request it again. Each list reply refills the
 * shared messageInfoList in place and refreshes the adapter. It also turns the host's message red
 * point on if any item has status 1, and off otherwise. Tapping an item whose stored status is 1
 * first asks the server to mark it read, then opens a screen chosen by message type. The host
 * activity must be a HomeFragmentActivity, because the list reply casts it.
 */
package com.alvivik.safeness.ui.home.message;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseFragment;
import com.alvivik.safeness.config.Constants;
import com.alvivik.safeness.net.framework.BaseResult;
import com.alvivik.safeness.ui.home.HomeFragmentActivity;
import com.alvivik.safeness.ui.home.add.activity.DayManageActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.ReviewFinishActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.ReviewReplyActivity;
import com.alvivik.safeness.ui.home.event.NewMessageEvent;
import com.alvivik.safeness.ui.home.homelogic.HomeLogic;
import com.alvivik.safeness.ui.home.message.activity.SystemMessageActivity;
import com.alvivik.safeness.ui.home.message.adapter.MessageAdapter;
import com.alvivik.safeness.ui.home.message.bean.MessageInfo;
import com.alvivik.safeness.ui.home.utils.UserUtil;
import com.alvivik.safeness.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.recycleview)
    XRecyclerView recyclerView;

    private HomeLogic homeLogic;

    private MessageAdapter adapter;
    /**
     * The adapter is given this same list, so replies clear and refill it rather than replacing
     * it.
     */
    private List<MessageInfo> messageInfoList=new ArrayList<>();


    private int[] imgArray;


    @Override
    public void init() {
        homeLogic = registLogic(new HomeLogic(this, getActivity()));
        initView();
        loadMessage();
    }

    private void loadMessage(){
        homeLogic.selectMessage(R.id.select_message);
    }

    private void initView() {

        // The three icons are handed to the adapter in this order.
        imgArray=new int[]{R.drawable.icon_xt,R.drawable.icon_yj,R.drawable.icon_tq1};

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        adapter = new MessageAdapter(getActivity(),imgArray, messageInfoList);
        recyclerView.setAdapter(adapter);

        // messageType must parse as an integer, or parseInt throws. 0 opens the system message text. 1
        // opens a review screen chosen by status.
        adapter.setOnMessageClickListener(new MessageAdapter.OnMessageClickListener() {
            @Override
            public void onMessageClick(int position, String messageType,int id, int status) {

                MessageInfo messageInfo=messageInfoList.get(position);
                // The stored item's status decides the read call, not the status argument passed
                // to the listener.
                if(messageInfo.getStatus()==1){
                    homeLogic.readMessage(String.valueOf(messageInfo.getId()),R.id.read_message);
                }

                if (Integer.parseInt(messageType) == 0) {
                    Intent intent = new Intent(getActivity(), SystemMessageActivity.class);
                    intent.putExtra(Constants.SYSTEM_MESSAGE, messageInfoList.get(position).getContent());
                    startActivity(intent);
                }else if(Integer.parseInt(messageType)==1){
                    // Statuses 1 and 3 open the reply screen, and 2 and 4 open the finish screen. Any
                    // other status does nothing.
                    switch (status){
                        case 1:
                        case 3:
                            Intent replyIntent = new Intent(getActivity(), ReviewReplyActivity.class);
                            replyIntent.putExtra(DayManageActivity.DAILY_MANAGE_DETAIL_ID_KEY,id);
                            getActivity().startActivity(replyIntent);
                            break;
                        case 2:
                        case 4:
                            Intent finishIntent = new Intent(getActivity(), ReviewFinishActivity.class);
                            finishIntent.putExtra(DayManageActivity.DAILY_MANAGE_DETAIL_ID_KEY,id);
                            getActivity().startActivity(finishIntent);
                            break;
                    }
                }
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loadMessage();
            }

            @Override
            public void onLoadMore() {
            }
        });

    }


    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        // Every reply ends the refresh and load-more indicators, read replies included.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        switch (msg.what){
            case R.id.select_message:
                if(msg.obj instanceof BaseResult){
                    BaseResult baseResult=(BaseResult) msg.obj;
                    if(baseResult.getErrorCode()== 100000){
                        // Only a 100000 code replaces the list; other codes leave the previous
                        // items shown.
                        messageInfoList.clear();
                        messageInfoList.addAll((List<MessageInfo>) baseResult.getObj());
                        adapter.notifyDataSetChanged();

                        int size = messageInfoList.size();
                        // i is declared outside the loop so it shows whether the loop broke.
                        // Statuses [2, 1, 3] break at i = 1 and show the red point. Statuses [2,
                        // 3] end with i = 2 = size and hide it. An empty list gives 0 = 0 and also
                        // hides it.
                        int i = 0;
                        HomeFragmentActivity homeFragmentActivity = (HomeFragmentActivity) getActivity();
                        for (i = 0; i < size; i++) {
                            MessageInfo messageInfo = messageInfoList.get(i);
                            if (messageInfo.getStatus() == 1) {
                                homeFragmentActivity.setMessageRedPoint(View.VISIBLE);
                                break;
                            }
                        }
                        if (i == size) {
                            homeFragmentActivity.setMessageRedPoint(View.GONE);
                        }
                    }else if(baseResult.getErrorCode()==100011){//token过期
                        // tokenFailure gets the server message, then the host activity is closed.
                        UserUtil.tokenFailure(getActivity(),baseResult.getMessage());
                        getActivity().finish();
                    }else{
                        AppUtil.toast(getActivity(),baseResult.getMessage());
                    }
                }
                break;
            case R.id.read_message:
                if(msg.obj instanceof BaseResult){
                    BaseResult baseResult=(BaseResult) msg.obj;
                    if(baseResult.getErrorCode()==100000){
                        // A successful read reloads the whole list, which also recomputes the red
                        // point.
                        loadMessage();
                    }else {
                        AppUtil.toast(getActivity(),baseResult.getMessage());
                    }
                }
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessage(NewMessageEvent messageEvent) {
        loadMessage();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_risk_manage;
    }

    @Override
    public void setUserVisibleStatus(boolean supportVisible) {

    }
}
