/*
 * Builds the rows of a battery-mode list from a list of ModeBatteryModel items. Each row shows a
 * radio icon and a highlight when its mode is checked, plus the mode name and an optional
 * description. Rows from position 3 onward get a delete button that hands the row's model back to
 * ModeFragment, which does the deletion.
 */
package melnerex.freeappsltd.faster.booster.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import melnerex.freeappsltd.faster.booster.R;
import melnerex.freeappsltd.faster.booster.fragments.ModeFragment;
import melnerex.freeappsltd.faster.booster.models.ModeBatteryModel;

public class ModeBatteryAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is stored by reference, not copied, so getCount and getView always read
     * its current contents.
     */
    private ArrayList<ModeBatteryModel> listModeBattery;
    private ModeFragment modeFragment;

    public ModeBatteryAdapter(Context context, ArrayList<ModeBatteryModel> listModeBattery, ModeFragment modeFragment) {
        this.listModeBattery = listModeBattery;
        this.context = context;
        this.modeFragment = modeFragment;
    }

    @Override
    public int getCount() {
        return listModeBattery.size();
    }

    @Override
    public Object getItem(int position) {
        return listModeBattery.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after a deletion the same id can belong to a different
        // mode.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.item_mode_battery, null);
        ImageView ivChecked = (ImageView) rowView.findViewById(R.id.ivStatus);
        TextView tvMode = (TextView) rowView.findViewById(R.id.tvMode);
        TextView tvDes = (TextView) rowView.findViewById(R.id.tvDes);
        ivChecked.setImageResource(listModeBattery.get(position).isChecked ? R.mipmap.icon_radio_checked : R.mipmap.icon_radio);
        tvMode.setText(listModeBattery.get(position).modeName);
        String des = listModeBattery.get(position).modeDes;
        // A null or empty description hides the line with GONE, so it takes no space in the row.
        if (des == null || des.length() <= 0) {
            tvDes.setVisibility(View.GONE);
        } else {
            tvDes.setText(des);
        }
        // The checked state drives both the radio icon and the row background, so the two always
        // agree.
        if (listModeBattery.get(position).isChecked) {
            rowView.setBackgroundColor(context.getResources().getColor(R.color.colorProcess_color));
        } else{
            // Clears the highlight for unchecked modes.
            rowView.setBackgroundColor(Color.TRANSPARENT);
        }
        ImageView ivDelete = (ImageView) rowView.findViewById(R.id.ivDelete);
        // The first three rows have no delete button
        if (position < 3) {
            ivDelete.setVisibility(View.GONE);
        }else{
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The model is looked up when the button is clicked, not when the row is
                    // built. For example, a tap on position 3 deletes whatever
                    // listModeBattery.get(3) holds at that moment.
                    modeFragment.deleteModeBattery(listModeBattery.get(position));
                }
            });
        }
        return rowView;
    }
}
