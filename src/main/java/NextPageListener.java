/*
 * Moves forward one page and reloads, ignoring clicks while a load runs or when the last load
 * found no later page.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextPageListener implements ActionListener{
	////////////////////////////////////////
	private GalleryPanel lh;
	NextPageListener(GalleryPanel lh){
		this.lh=lh;
	}
	////////////////////////////////////////
	@Override
	public final void actionPerformed(ActionEvent ae){
		if(lh.hasNext==false || lh.loading){return;}
		lh.pageIndex++;
		lh.reload();
	}
}
