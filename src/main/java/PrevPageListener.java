/*
 * Moves the gallery panel back one page when the previous button fires, then reloads it.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PrevPageListener implements ActionListener {

	//Members

	private GalleryPanel panel;



	//Constructor

	PrevPageListener(GalleryPanel panel){
		this.panel = panel;
	}



	//Event

	//Listener for prevButton
	public final void actionPerformed(ActionEvent ev)
	{
		// Ignored on the first page, without an earlier page, or mid-load, so pageIndex never goes
		// negative.
		if(panel.pageIndex == 0 || !panel.hasPrevious || panel.loading)
			return;
		panel.pageIndex--;
		panel.reload();
	}

}
