// Small working replacement of the maker's library com.welrimex.library (the original can't be had).
package com.welrimex.library.activities.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BlankSeparatedListAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> titles = new ArrayList<>();
    private final List<Adapter> sections = new ArrayList<>();

    public BlankSeparatedListAdapter(Context context) {
        this.context = context;
    }

    public void addSection(Adapter adapter, String title) {
        sections.add(adapter);
        titles.add(title);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Adapter adapter : sections) {
            count += 1 + adapter.getCount();
        }
        return count;
    }

    // Devuelve {sección, fila dentro de la sección}; fila -1 = cabecera
    private int[] locate(int position) {
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + sections.get(i).getCount();
            if (position < size) {
                return new int[]{i, position - 1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public Object getItem(int position) {
        int[] loc = locate(position);
        if (loc[1] < 0) {
            return titles.get(loc[0]);
        }
        return sections.get(loc[0]).getItem(loc[1]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return locate(position)[1] >= 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] loc = locate(position);
        if (loc[1] >= 0) {
            return sections.get(loc[0]).getView(loc[1], null, parent);
        }
        // Cabecera de la sección
        TextView header = new TextView(context);
        header.setText(titles.get(loc[0]));
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setBackgroundColor(Color.LTGRAY);
        return header;
    }
}
