/*
 * Loads one gallery page on a background thread. It clears the list and reads up to six numbered
 * data files, counting down from totalCount. The first five titles are added with their authors,
 * and the sixth read only decides whether a next page exists. The loader sets the button states
 * and clears loading at the end.
 */
import java.io.BufferedReader;
import java.net.URL;

import javax.swing.SwingUtilities;

final class PageLoader implements Runnable{
	///////////////////////////////////////////////////
	private GalleryPanel lh;
	PageLoader(GalleryPanel lh){
		this.lh=lh;
	}
	///////////////////////////////////////////////////
	@Override
	public final void run(){
		// Swing's list and components change on the event thread only, in the order given here.
		SwingUtilities.invokeLater(()->{
			lh.nextButton.setEnabled(false);
			lh.prevButton.setEnabled(false);
		});
		lh.hasPrevious=lh.hasNext=false;
		final boolean prevPage=lh.pageIndex!=0;
		boolean nextPage=true;
		// Offset of the page's first item, so page 2 starts at 10; with totalCount 12 the first
		// file read is 2.dat.
		int index=lh.pageIndex*5;
		SwingUtilities.invokeLater(lh.listModel::clear);
		// Six reads give five visible rows plus one look-ahead that proves a next page exists.
		for(int i=0;i<6;i++){
			try{
				long start=System.nanoTime();
				// Stops once the file number would drop below zero.
				if(lh.totalCount-index<0){
					//閲覧可能なデータがない
					nextPage=false;
					break;
				}
				BufferedReader br=Viewer.openReader(new URL(lh.viewer.getCodeBase(),"data/"+(lh.totalCount-index)+".dat"));
				long end=System.nanoTime();
				SwingUtilities.invokeLater(()->lh.statusLabel.setText("読み込み中... time:"+((end-start)/1000000)+"ms"));

				String s=br.readLine();
				// A file whose first line is not "data" ends the page. A null reader or line
				// throws and also ends it.
				if(!s.equals("data")){
					br.close();
					nextPage=false;
					break;
				}

				String title=br.readLine();
				if(i!=5){
					title="「 "+title+" 」";
					title+="  作者:"+br.readLine();
					final String row=title;
					SwingUtilities.invokeLater(()->lh.listModel.addElement(row));
				}
				br.close();
				index++;
			}
			catch(Exception e){
				e.printStackTrace();
				nextPage=false;
				break;
			}
		}
		lh.hasNext=nextPage;
		lh.hasPrevious=prevPage;
		lh.loading=false;
		SwingUtilities.invokeLater(()->{
			lh.nextButton.setEnabled(lh.hasNext);
			lh.prevButton.setEnabled(lh.hasPrevious);
			lh.statusLabel.setText("読み込み完了.");
		});
	}
}
