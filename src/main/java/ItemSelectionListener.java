/*
 * Turns the list selection into an absolute item index and enables the view button only while a
 * row is selected.
 */
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ItemSelectionListener implements ListSelectionListener{
	////////////////////////////////////////
	private GalleryPanel lh;
	ItemSelectionListener(GalleryPanel lh){
		this.lh=lh;
	}
	////////////////////////////////////////
	@Override
	public final void valueChanged(ListSelectionEvent lse){
		int selected=lh.list.getSelectedIndex();
		// For example, row 2 on page 3 gives 2+3*5=17.
		lh.selectedIndex=selected==-1 ? -1 : selected+lh.pageIndex*5;
		if(lh.selectedIndex!=-1){lh.viewButton.setEnabled(true);}
		else{lh.viewButton.setEnabled(false);}
	}
}
