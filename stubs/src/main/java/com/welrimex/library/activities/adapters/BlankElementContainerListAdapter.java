// Small working replacement of the maker's library com.welrimex.library (the original can't be had).
package com.welrimex.library.activities.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrimex.library.activities.adapters.objects.BlankElement;
import com.welrimex.library.activities.adapters.objects.BlankElementContainer;
import com.welrimex.library.commons.BlankObj;

import java.util.ArrayList;
import java.util.List;

public class BlankElementContainerListAdapter extends BaseAdapter {

    private final Context context;
    private final List<BlankElementContainer> list;

    public BlankElementContainerListAdapter(Context context, List<BlankElementContainer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BlankElementContainer container = list.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        if (container.colorRes != null) {
            row.setBackgroundColor(context.getResources().getColor(container.colorRes));
        }
        // Obtener las celdas en orden
        List<BlankElement> cells = new ArrayList<>();
        if (container.firstElement != null) {
            cells.add(container.firstElement);
        }
        cells.addAll(container.elements);
        for (BlankElement element : cells) {
            row.addView(buildCell(container, element));
        }
        return row;
    }

    // Crear una celda vertical con título y valor o imagen
    private View buildCell(BlankElementContainer container, BlankElement element) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, element.size));
        if (element.title != null) {
            cell.addView(buildText(container, element, element.title));
        }
        if (element.image != 0) {
            ImageView image = new ImageView(context);
            image.setImageResource(element.image);
            cell.addView(image);
        } else {
            cell.addView(buildText(container, element, BlankObj.toString(element.value)));
        }
        return cell;
    }

    private TextView buildText(BlankElementContainer container, BlankElement element, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(element.gravity);
        if (element.textColor != null) {
            view.setTextColor(context.getResources().getColor(element.textColor));
        }
        if (container.textSizeDimenRes != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimension(container.textSizeDimenRes));
        }
        return view;
    }
}
