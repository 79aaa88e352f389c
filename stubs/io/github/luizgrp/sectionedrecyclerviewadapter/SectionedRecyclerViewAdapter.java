// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter (not served here): lays out each
// section as its header followed by its items, in the order the sections were added.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<Section> sections = new ArrayList<>();

    public void addSection(Section section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Every section counts a header row here, even when its parameters set no header layout;
        // the library adds a header row only for sections given a header layout.
        for (Section section : sections) count += 1 + section.getContentItemsTotal();
        return count;
    }

    /** View types: 2 * section index for its header, 2 * section index + 1 for its items. */
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + sections.get(i).getContentItemsTotal();
            if (position < size) return position == 0 ? 2 * i : 2 * i + 1;
            position -= size;
        }
        throw new IndexOutOfBoundsException("No item at " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? section.parameters.headerResourceId : section.parameters.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (Section section : sections) {
            int size = 1 + section.getContentItemsTotal();
            if (position < size) {
                if (position == 0) section.onBindHeaderViewHolder(holder);
                else section.onBindItemViewHolder(holder, position - 1);
                return;
            }
            position -= size;
        }
    }
}
