/*
 * Shows a list of saved addresses, one row per AppAccountAddressModel, and reports row actions to
 * a single listener. Each row shows the consignee and phone, the region joined with the detailed
 * address, and a radio button that is checked when isDefault is 1. Clicks on the radio button,
 * edit and delete are passed to AddressItemClickListener with the row's model; the adapter changes
 * no data itself. setList swaps in a new list and redraws every row, and until it is called the
 * list is empty.
 */
package com.jallatec.zbb.ui.setting.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.setting.model.AddressListModel;
import com.jallatec.zbb.ui.setting.model.AppAccountAddressModel;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>{
    /**
     * Null until setList is called; getItemCount reports 0 for null, so no row is bound before
     * then.
     */
    private List<AppAccountAddressModel> addressList;

    /**
     * Optional; every click handler checks for null, so clicks before setItemViewClickListener do
     * nothing.
     */
    private AddressItemClickListener clickListener;

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moudule_address_item, parent, false);
        return new AddressViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, final int position) {
        String name = addressList.get(position).getConsignee();
        String phone = addressList.get(position).getMobile();
        String province = addressList.get(position).getProvince();
        String city = addressList.get(position).getCity();
        String district = addressList.get(position).getCounty();
        // With province "A", city "B" and county "C" this gives "A B C ", and the extra space
        // added below makes "A B C  detail"; a null part shows as the text "null".
        String address = province + " " + city + " " + district + " ";
        String addressDetail = addressList.get(position).getDetailedAddress();
        int isDefault = addressList.get(position).getIsDefault();
        holder.mTvAddressItemName.setText(name + "    " + phone);
        holder.mTvAddressItemAddress.setText(address + " " + addressDetail);

        // Only the value 1 checks the button and any other value unchecks it; both branches are
        // needed because a recycled holder may still show the previous row's state.
        if(isDefault == 1){
            holder.mTvAddressItemDefaultAddress.setChecked(true);
        }else{
            holder.mTvAddressItemDefaultAddress.setChecked(false);
        }
        // Listeners are replaced on every bind, and each captures the position from bind time,
        // which stays right only while the list changes through setList.
        holder.mTvAddressItemDefaultAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    // The adapter does not update isDefault here; for the other rows' buttons to
                    // change, the listener must change the data and call setList.
                    clickListener.defaultAddress(addressList.get(position));
                }
            }
        });

        holder.mTvAddressItemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.editAddress(addressList.get(position));
                }
            }
        });


        holder.mTvAddressItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    // The position is passed with the model so the caller can remove the row and
                    // notify the adapter; this list is not touched here.
                    clickListener.removeAddress(position, addressList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressList == null ? 0:addressList.size();
    }

    /**
     * Looks up the row's child views once per inflated row so that binding does not search the
     * view tree again.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder{
        TextView mTvAddressItemName;
        TextView mTvAddressItemAddress;
        RadioButton mTvAddressItemDefaultAddress;
        TextView mTvAddressItemEdit;
        TextView mTvAddressItemDelete;

        AddressViewHolder(@NonNull View itemView) {
            super(itemView);

            this.mTvAddressItemName = itemView.findViewById(R.id.tv_address_item_name);

            this.mTvAddressItemAddress = itemView.findViewById(R.id.tv_address_item_address);

            this.mTvAddressItemDefaultAddress = itemView.findViewById(R.id.tv_address_item_default_address);

            this.mTvAddressItemEdit = itemView.findViewById(R.id.tv_address_item_edit);

            this.mTvAddressItemDelete = itemView.findViewById(R.id.tv_address_item_delete);
        }
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes show only after a
     * notify call.
     */
    public void setList(List<AppAccountAddressModel> addressList) {
        this.addressList = addressList;
        notifyDataSetChanged();
    }

    private void removeItem(AddressListModel addressListModel){
        addressList.remove(addressListModel);
    }

    public void setItemViewClickListener(AddressItemClickListener listener){
        this.clickListener = listener;
    }

    /**
     * Carries the three row actions to the screen that owns the list.
     */
    public interface AddressItemClickListener {
        void removeAddress(int position, AppAccountAddressModel addressListModel);

        void defaultAddress(AppAccountAddressModel addressListModel);

        void editAddress(AppAccountAddressModel addressListModel);
    }
}
