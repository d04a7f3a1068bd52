/*
 * Runs Viewer under JUnit the way an applet host would. A temporary folder serves as the code
 * base, holding data/n.dat and numbered work files. A dynamic proxy acts as both AppletStub and
 * AppletContext: it answers with that folder and records each showDocument call. start initialises
 * Viewer on the event thread, takes the GalleryPanel from the content pane, and calls settle to
 * wait out the first load. The tests then click through invokeAndWait and call settle again before
 * checking rows, buttons, selection and opened pages.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.ListDataListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

//Starts Viewer as the applet host does, on a code base of the test's own
@SuppressWarnings("removal")
public final class ViewerTest{
	/////////////////////////////////////////////////
	@Rule
	public final TemporaryFolder site=new TemporaryFolder();
	/**
	 * Filled by the host proxy, in call order, each entry being the document URL and the target
	 * joined by one space.
	 */
	private final List<String> opened=new ArrayList<String>();
	/////////////////////////////////////////////////
	private final void write(String name,String text) throws Exception{
		File data=new File(site.getRoot(),"data");
		// The result of mkdirs is ignored, so a second write into an existing folder, such as
		// overwriting 5.dat, still works.
		data.mkdirs();
		Files.writeString(new File(data,name).toPath(),text);
	}
	//n.dat, then works 1..count titled Tn by An
	private final void works(int count) throws Exception{
		write("n.dat",count+"\n");
		// Each work has "data" on its first line, then title, then author; works(2) writes n.dat
		// as "2", then 1.dat and 2.dat.
		for(int i=1;i<=count;i++){write(i+".dat","data\nT"+i+"\nA"+i+"\n");}
	}
	private final GalleryPanel start() throws Exception{
		// getAppletContext returns the proxy itself, so context calls come back to this same
		// handler; every other method returns null.
		final Object host=Proxy.newProxyInstance(getClass().getClassLoader(),new Class<?>[]{AppletStub.class,AppletContext.class},(proxy,method,a)->{
			if(method.getName().equals("getCodeBase")){return site.getRoot().toURI().toURL();}
			if(method.getName().equals("getAppletContext")){return proxy;}
			if(method.getName().equals("showDocument")){opened.add(a[0]+" "+a[1]);}
			return null;
		});
		final Viewer viewer=new Viewer();
		// Swing components must be built on the event thread, and invokeAndWait makes the panel
		// exist before start reads it.
		SwingUtilities.invokeAndWait(()->{
			viewer.setStub((AppletStub)host);
			viewer.init();
		});
		return settle((GalleryPanel)viewer.getContentPane().getComponent(0));
	}
	//Waits, five seconds at most, until the running load has finished
	private final GalleryPanel settle(GalleryPanel lh) throws Exception{
		// 500 rounds of 10 ms give five seconds; the loop ends only when loading is false and the
		// status shows the finished text.
		for(int i=0;i<500 && (lh.loading || !"読み込み完了.".equals(lh.statusLabel.getText()));i++){Thread.sleep(10);}
		assertFalse(lh.loading);
		return lh;
	}
	private final void click(Runnable r) throws Exception{
		SwingUtilities.invokeAndWait(r);
	}
	private final List<Object> rows(GalleryPanel lh){
		// toArray takes a snapshot, so a later load cannot change the list being compared.
		return Arrays.asList(lh.listModel.toArray());
	}
	/////////////////////////////////////////////////
	@Test
	public final void opensWithTheFiveNewestWorks() throws Exception{
		works(7);
		GalleryPanel lh=start();
		assertEquals(Arrays.asList("「 T7 」  作者:A7","「 T6 」  作者:A6","「 T5 」  作者:A5","「 T4 」  作者:A4","「 T3 」  作者:A3"),rows(lh));
	}
	@Test
	public final void missingCountLeavesAnEmptyList() throws Exception{
		write("1.dat","data\nT1\nA1\n");
		GalleryPanel lh=start();
		// Without n.dat the count stays 0 even though 1.dat exists.
		assertEquals(0,lh.totalCount);
		assertTrue(rows(lh).isEmpty());
		assertFalse(lh.nextButton.isEnabled());
	}
	@Test
	public final void pagesForwardAndBack() throws Exception{
		works(7);
		final GalleryPanel lh=start();
		//The loader changes the list and the status on the event thread only
		final List<String> offEdt=new ArrayList<String>();
		lh.listModel.addListDataListener((ListDataListener)Proxy.newProxyInstance(getClass().getClassLoader(),new Class<?>[]{ListDataListener.class},(p,m,a)->{if(!SwingUtilities.isEventDispatchThread()){offEdt.add(m.getName());}return null;}));
		lh.statusLabel.addPropertyChangeListener("text",e->{if(!SwingUtilities.isEventDispatchThread()){offEdt.add("text");}});
		assertTrue(lh.nextButton.isEnabled());
		assertFalse(lh.prevButton.isEnabled());
		//A click during a load is ignored
		lh.loading=true;
		click(()->lh.nextButton.doClick());
		assertEquals(0,lh.pageIndex);
		lh.loading=false;
		click(()->lh.nextButton.doClick());
		settle(lh);
		assertEquals(1,lh.pageIndex);
		// Page 1 holds the works after the first five of seven: T2 and T1.
		assertEquals(Arrays.asList("「 T2 」  作者:A2","「 T1 」  作者:A1"),rows(lh));
		assertFalse(lh.nextButton.isEnabled());
		assertTrue(lh.prevButton.isEnabled());
		click(()->lh.prevButton.doClick());
		settle(lh);
		assertEquals("「 T7 」  作者:A7",rows(lh).get(0));
		assertTrue(lh.nextButton.isEnabled());
		assertFalse(lh.prevButton.isEnabled());
		assertTrue(offEdt.toString(),offEdt.isEmpty());
	}
	@Test
	public final void fileWithoutDataEndsThePage() throws Exception{
		works(7);
		// A first line other than "data" stops the page at that work, after T7 and T6.
		write("5.dat","junk\nT5\nA5\n");
		GalleryPanel lh=start();
		assertEquals(Arrays.asList("「 T7 」  作者:A7","「 T6 」  作者:A6"),rows(lh));
		assertFalse(lh.nextButton.isEnabled());
	}
	@Test
	public final void selectingARowSetsTheAbsoluteIndex() throws Exception{
		works(7);
		final GalleryPanel lh=start();
		click(()->lh.nextButton.doClick());
		settle(lh);
		click(()->lh.list.setSelectedIndex(1));
		// Row 1 of page 1 gives 5*1+1 = 6.
		assertEquals(6,lh.selectedIndex);
		assertTrue(lh.viewButton.isEnabled());
		click(()->lh.list.clearSelection());
		assertEquals(-1,lh.selectedIndex);
		assertFalse(lh.viewButton.isEnabled());
	}
	@Test
	public final void viewOpensTheDownloadPageOncePerSecond() throws Exception{
		works(7);
		final GalleryPanel lh=start();
		click(()->lh.list.setSelectedIndex(1));
		click(()->lh.viewButton.doClick());
		click(()->lh.viewButton.doClick());
		// Row 1 of the first page is T6, and the opened page carries 6. The second click, within a
		// second, adds nothing.
		assertEquals(Arrays.asList("http://games.example/game/physics/download.html?6 _blank"),opened);
		// 1.2 seconds passes the one-second limit, so the next click opens the page again.
		Thread.sleep(1200);
		click(()->lh.viewButton.doClick());
		assertEquals(2,opened.size());
	}
}
