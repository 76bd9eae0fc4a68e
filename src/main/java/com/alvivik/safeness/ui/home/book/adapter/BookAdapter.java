/*
 * RecyclerView adapter that mixes organization rows and contact rows in one list. The view type
 * comes from BookBean.type. Type 0 inflates item_organization, and any other value inflates
 * item_contacts. A contact row shows its title only when it starts a run of contacts: at position
 * 0 or right after an organization row. Taps on the two kinds of row go to separate listeners,
 * stored in public fields or set through the add methods. Each add call replaces the previous
 * listener.
 */
package com.alvivik.safeness.ui.home.book.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvivik.safeness.R;
import com.alvivik.safeness.ui.home.book.bean.BookBean;

import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are compared with BookBean.type both to choose the layout and to decide whether
     * a contact title is shown.
     */
    private static int TYPE_ORGANIZATION = 0;
    private static int TYPE_CONTACT = 1;

    private final List<BookBean> datas;
    private final Context context;

    /**
     * Read when a click happens, not at bind time, so a listener set after binding still receives
     * clicks.
     */
    public OnAdapterItemClickListener listener;

    public OnContactClickListener contactListener;

    public BookAdapter(Context context, List<BookBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemViewType(int position) {

        // An empty list returns -1, but getItemCount is then 0, so no position is asked for. A -1
        // would fall through to the contact layout.
        if (datas != null && datas.size() > 0) {

            return datas.get(position).type;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Any viewType other than 0, including -1 or an unknown type, gets a ContactViewHolder.
        if (TYPE_ORGANIZATION == viewType) {
            view = LayoutInflater.from(context).inflate(R.layout.item_organization, parent, false);
            holder = new OrganizationViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_contacts, parent, false);
            holder = new ContactViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // datas is read without a null check here and in getItemCount, so the list must be
        // non-null.
        final BookBean data = datas.get(position);

        // A holder belongs to exactly one of the two classes, so only one of the two branches
        // below runs.
        if (holder instanceof ContactViewHolder) {

            // The `position == 0` test runs first, so datas.get(-1) is never read. For the types
            // [0,1,1,0,1], titles show at positions 1 and 4, and position 2 hides its title. A
            // contact-layout row whose type is neither 0 nor 1 always hides its title.
            if (data.type == TYPE_CONTACT && (position == 0 || datas.get(position - 1).type == TYPE_ORGANIZATION)) { // 如果是联系人，并且第二条是在组织人之后的则需要显示源数据表示的是第一条数据
                ((ContactViewHolder) holder).tvTitle.setVisibility(View.VISIBLE);
            } else {
                ((ContactViewHolder) holder).tvTitle.setVisibility(View.GONE);
            }

            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            contactViewHolder.tvName.setText(data.name);
            contactViewHolder.tvMessage.setText(data.message);
            // iconId must be a valid drawable resource id, or setImageResource cannot load it.
            contactViewHolder.ivHeader.setImageResource(data.iconId);

            // The handler is attached on every bind whether or not a listener exists yet. The null
            // check happens when the row is tapped.
            contactViewHolder.ll_item2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contactListener != null) {
                        contactListener.onContactClick(position, data);
                    }
                }
            });
        }

        if (holder instanceof OrganizationViewHolder) {

            OrganizationViewHolder organizationViewHolder = (OrganizationViewHolder) holder;
            organizationViewHolder.organizationIcon.setImageResource(data.iconId);
            organizationViewHolder.organizationName.setText(data.name);
            organizationViewHolder.organizationJob.setText(data.message);

            // Organization rows report taps through listener with the position and the bound
            // BookBean.
            organizationViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The size of the shared list. The caller must notify after changing it.
        return datas.size();
    }

    public interface OnAdapterItemClickListener {

        public void onItemClick(int position, BookBean book);
    }

    public interface OnContactClickListener {

        public void onContactClick(int position, BookBean book);
    }

    /**
     * Replaces any earlier listener; only one organization listener is kept at a time.
     */
    public void addOnAdapterItemClickListener(OnAdapterItemClickListener listener) {

        this.listener = listener;
    }

    /**
     * Replaces any earlier contact listener; passing null stops contact clicks from being
     * reported.
     */
    public void addOnContactClickListener(OnContactClickListener contactListener) {

        this.contactListener = contactListener;
    }

    public class OrganizationViewHolder extends RecyclerView.ViewHolder {

        public ImageView organizationIcon;
        public TextView organizationName;
        public TextView organizationJob;
        public ImageView getMore;
        public TextView tvTitle;
        public LinearLayout ll_item;

        public OrganizationViewHolder(View itemView) {
            super(itemView);

            organizationIcon = (ImageView) itemView.findViewById(R.id.organization_icon);
            organizationName = (TextView) itemView.findViewById(R.id.organization_name);
            organizationJob = (TextView) itemView.findViewById(R.id.organization_job);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            getMore = (ImageView) itemView.findViewById(R.id.arrow);

        }
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName;
        public TextView tvMessage;
        public ImageView ivHeader;
        public TextView tvTitle;
        public LinearLayout ll_item2;


        public ContactViewHolder(View itemView) {
            super(itemView);
            ll_item2 = (LinearLayout) itemView.findViewById(R.id.ll_item2);
            // The contact title is the view that onBindViewHolder shows or hides to mark the first
            // contact in a run.
            tvTitle = (TextView) itemView.findViewById(R.id.contact_title);
            tvName = (TextView) itemView.findViewById(R.id.name);
            tvMessage = (TextView) itemView.findViewById(R.id.phone);
            ivHeader = (ImageView) itemView.findViewById(R.id.head);
        }
    }
}
