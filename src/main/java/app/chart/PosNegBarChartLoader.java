/*
 * Fills the chart's bar and label lists from FactWrapper items, in one of two ways chosen by
 * variant. Variant 0 walks the data from last to first and keeps recent years, always as positive
 * bars. Every other variant keeps items whose view type is non-zero and sorts each bar by sign. In
 * both ways, a bar's x equals the index of its label.
 */
package app.chart;

import android.content.Context;

import com.github.mikephil.charting.data.BarEntry;

import de.oblefen.net.data.model.wrapper.FactWrapper;

import helpers.IntParser;
import helpers.ReversedList;
import lists.ListUtils;
import lists.ReversedListIterator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class PosNegBarChartLoader extends PosNegBarChart {
	
	public PosNegBarChartLoader(Context context, List data, int styleIndex) {
		// The base stores variant before its constructor calls populate, which switches on it.
		super(context, data, styleIndex);
	}

	@Override
    public final void populate(List data) {
    	switch(this.variant) {
    	case 0:
    		if(data != null) {
    			// Iterating the reversed list means index 0 is the last data item, so index grows
    			// toward the front of data.
    			ReversedList entries = new ReversedList(data);
    			int index = 0;
    			for(ReversedListIterator iterator = (ReversedListIterator) entries.iterator(); 
    					iterator.listIterator.hasPrevious(); ++index) {
    				FactWrapper wrapper = (FactWrapper) iterator.listIterator.previous();
    				int currentIndex = index;
    				if(index < 0) {
    					ListUtils.throwIndexOverflow();
    					throw null;
    				}         
    				Double percent = null;
    				if (wrapper.getFactValue() != null) {
						percent = wrapper.getFactValue().getPercent();
					}

    				int year = 0;
    				if (percent != null) {
						// The key, after IntParser.replace with "e" and "", must parse as an int;
						// otherwise parseInt throws NumberFormatException. It is parsed only when
						// a percent exists.
						String yearStr = IntParser.replace(wrapper.getFactValue().getKey(), "e", "");
						year = Integer.parseInt(yearStr);
    				}

    				// The year must exceed the current year minus 2. The last two positions (the
    				// first two data items) also need a percent above 0.001. Example: with 5
    				// items, indexes 3 and 4 are data items 1 and 0, and a 0.0 percent there drops
    				// them.
    				if (percent != null
    					&& year > Calendar.getInstance().get(1) - 2
    					&& (currentIndex < (data.size() - 2)
    							|| wrapper.getFactValue().getPercent()
    							> 0.001)) {
    					this.getXAxisLabel().add(wrapper.getFactValue().getKey());

    					// The label is added first, so size minus 1 is its index. Negative
    					// percents still go to the positive list in this variant.
    					BarEntry barEntry = new BarEntry((
    							(float) this.getXAxisLabel().size()) - 1f,
    							(float) wrapper.getFactValue().getPercent().doubleValue());

    					this.getPositiveEntries().add(barEntry);
    				}
    			}
    		}
    		return;
    	default:
    		if(data != null) {
    			Iterable items = (Iterable) data;
    			Collection filtered = (Collection) (new ArrayList());
    			Iterator iterator = items.iterator();

    			while(iterator.hasNext()) {
    				Object item = iterator.next();
    				FactWrapper wrapper = (FactWrapper) item;
    				boolean visible;
    				// Only wrappers with a non-zero view type are charted; the rest are dropped
    				// before indexing.
    				if(wrapper.getViewType() != 0) {
    					visible = true;
    				} else {
    					visible = false;
    				}

    				if(visible) {
    					filtered.add(item);
    				}
    			}

    			items = (Iterable) ((List) filtered);
    			iterator = items.iterator();
    			int index = 0;

    			while(iterator.hasNext()) {
    				Object item = iterator.next();
    				FactWrapper wrapper = (FactWrapper) item;
    				int position = index++;
    				if(position < 0) {
    					ListUtils.throwIndexOverflow();
    					throw null;
    				}

    				Number percent = wrapper.getFactValue() != null?wrapper.getFactValue().getPercent():null;
    				if(percent != null) {
    					// X is the index of the label added next, so each bar lines up with its label.
    					BarEntry barEntry = new BarEntry((float) this.getXAxisLabel().size(), (float) percent.doubleValue());
    					this.getXAxisLabel().add(wrapper.getFactValue().getKey());
    					// Zero counts as positive, so a 0 percent bar joins the positive data set.
    					if(percent.doubleValue() >= (double) 0) {
    						this.getPositiveEntries().add(barEntry);
    					} else {
    						this.getNegativeEntries().add(barEntry);
    					}
    				}
    			}

    			return;
    		}
    	}
	}

}
