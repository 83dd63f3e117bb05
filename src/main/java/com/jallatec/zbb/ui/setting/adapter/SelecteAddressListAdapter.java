/*
 * Shows saved addresses for picking one and reports the tapped row's model through
 * OnItemClickListener. Each row shows the consignee and phone and the province, city and county
 * joined with the detailed address, in the same format as the address list. There is no default
 * marker or edit and delete actions; the whole row is the click target. setList swaps in the list
 * and redraws every row.
 */
package com.jallatec.zbb.ui.setting.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatec.zbb.R;
import com.jallatec.zbb.ui.setting.model.AppAccountAddressModel;

import java.util.List;

public class SelecteAddressListAdapter extends RecyclerView.Adapter<SelecteAddressListAdapter.AddressViewHolder>{
    /**
     * Null until setList is called, and getItemCount then reports 0, so binding never reads a null
     * list.
     */
    private List<AppAccountAddressModel> addressList;

    private OnItemClickListener clickListener;

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses its own row layout, which must contain the three ids looked up in the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moudule_selecte_address_item, parent, false);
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
        // The same format as the main address list, leaving two spaces before the detailed
        // address.
        String address = province + " " + city + " " + district + " ";
        String addressDetail = addressList.get(position).getDetailedAddress();
        addressList.get(position).getIsDefault();
        holder.mTvAddressItemName.setText(name + "    " + phone);
        holder.mTvAddressItemAddress.setText(address + " " + addressDetail);

        // The captured position comes from bind time; it matches the tapped row as long as the
        // list changes only through setList.
        holder.ll_address_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener != null){
                    // Nothing happens if no listener has been set; the model goes to the caller
                    // unchanged.
                    clickListener.clickAddress(addressList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressList == null ? 0:addressList.size();
    }

    static class AddressViewHolder extends RecyclerView.ViewHolder{
        /**
         * findViewById returns null if the layout lacks this id, and binding would then fail when
         * it sets the click listener.
         */
        LinearLayout ll_address_item;
        TextView mTvAddressItemName;
        TextView mTvAddressItemAddress;

        AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            this.ll_address_item = itemView.findViewById(R.id.ll_address_item);
            this.mTvAddressItemName = itemView.findViewById(R.id.tv_address_item_name);

            this.mTvAddressItemAddress = itemView.findViewById(R.id.tv_address_item_address);
        }
    }

    /**
     * Keeps the list by reference and rebinds every row, so replacing the whole list is the
     * supported way to refresh it.
     */
    public void setList(List<AppAccountAddressModel> addressList) {
        this.addressList = addressList;
        notifyDataSetChanged();
    }

    public void setItemViewClickListener(OnItemClickListener listener){
        this.clickListener = listener;
    }

    /**
     * Reports which address the user picked.
     */
    public interface OnItemClickListener {
        void clickAddress(AppAccountAddressModel addressListModel);
    }
}
