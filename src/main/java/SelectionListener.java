/*
 * Turns the list selection into an index across all pages and enables the view button only while a
 * row is selected.
 */
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener implements ListSelectionListener {

	private GalleryPanel panel;

	SelectionListener(GalleryPanel panel){
		this.panel = panel;
	}

	//Listener for list
	public final void valueChanged(ListSelectionEvent ev)
	{
		//Selected entry, counted over all pages
		int selected = panel.list.getSelectedIndex();
		// Pages hold ten rows, so row 3 on page 2 gives 3 + 2 * 10 = 23, and -1 (nothing selected)
		// stays -1.
		panel.selectedIndex = selected == -1 ? -1 : selected + panel.pageIndex * 10;
		if(panel.selectedIndex == -1)
			panel.viewButton.setEnabled(false);
		else
			panel.viewButton.setEnabled(true);
	}

}
