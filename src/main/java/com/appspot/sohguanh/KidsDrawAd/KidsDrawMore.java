/*
 * Shows one sticker pack, chosen by the int extra "series" (1 or 2), as a scrolling list of each
 * sticker's picture beside its label.
 */
package com.appspot.sohguanh.KidsDrawAd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Builds its whole screen in code: no layout is inflated, and the list view itself becomes the
 * content view.
 */
public class KidsDrawMore extends Activity
{
	private ListView m_listView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The series extra falls back to 1 when the launching intent carries none, and the items
		// are built once here and handed to the adapter.
		KidsDrawDrawableItem[] items = new KidsDrawDrawableList(this, getIntent().getIntExtra("series", 1)).getStickerWidgetDrawableList();

		m_listView = new ListView(this);
		// Resource id 0 is passed because getView below builds every row itself, so ArrayAdapter
		// never has to inflate it.
		m_listView.setAdapter(new ArrayAdapter<KidsDrawDrawableItem>(this, 0, items)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				// A recycled row is reused, and the cast holds because this adapter only ever
				// returns TextViews.
				TextView row = (convertView == null) ? new TextView(getContext()) : (TextView) convertView;
				KidsDrawDrawableItem item = getItem(position);
				row.setText(item.m_stickerDesc);
				// The picture sits left of the text at its own size, and setting it on each bind
				// replaces the picture a recycled row held.
				row.setCompoundDrawablesWithIntrinsicBounds(item.m_drawable, null, null, null);
				row.setCompoundDrawablePadding(16);
				return row;
			}
		});
		setContentView(m_listView);
	}
}
