/*
 * Moves back one page and reloads, ignoring clicks on the first page, while loading, or when the
 * last load found no previous page.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PreviousPageListener implements ActionListener{
	////////////////////////////////////////
	private GalleryPanel lh;
	PreviousPageListener(GalleryPanel lh){
		this.lh=lh;
	}
	////////////////////////////////////////
	@Override
	public final void actionPerformed(ActionEvent ae){
		if(lh.pageIndex==0 || lh.hasPrevious==false || lh.loading){return;}
		lh.pageIndex--;
		lh.reload();
	}
}
