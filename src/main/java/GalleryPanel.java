/*
 * Builds a fixed-layout 400×300 panel with a five-row list of works, previous/next page buttons, a
 * view button and a status label. Its fields are shared state that the listeners and background
 * loaders read and write. Construction starts TotalCountLoader on a new thread. That loader then
 * calls reload, and each reload runs PageLoader on another thread.
 */
import java.awt.Color;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;

final class GalleryPanel extends JPanel{
	///////////////////////////////////////////////////
	final Viewer viewer;
	int pageIndex;
	JList list;
	DefaultListModel listModel;
	boolean hasPrevious;
	boolean hasNext;
	boolean loading;
	JButton prevButton;
	JButton nextButton;
	JButton viewButton;
	JLabel statusLabel;
	int selectedIndex;
	int totalCount;
	boolean cooling;
	///////////////////////////////////////////////////
	GalleryPanel(final Viewer viewer){
		this.viewer=viewer;
		setBounds(0,0,400,300);
		setBackground(new Color(64,64,64));
		setLayout(null);
		pageIndex=0;
		// -1 means nothing is selected; otherwise this is an absolute index, page times five plus
		// row.
		selectedIndex=-1;
		JLabel title=new JLabel("カラクリエイターの作品");
		title.setForeground(new Color(255,255,255));
		title.setBounds(0,0,400,20);
		statusLabel=new JLabel();
		statusLabel.setForeground(new Color(255,255,255));
		statusLabel.setBounds(0,280,400,20);
		
		listModel=new DefaultListModel();
		list=new JList(listModel);
		list.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		list.setFixedCellHeight(20);
		list.addListSelectionListener(new ItemSelectionListener(this));
		// Five rows of 20 pixels fill the 100-pixel height, one row per item on a page.
		list.setBounds(0,20,400,100);
		
		prevButton=new JButton("前のページ");
		nextButton=new JButton("次のページ");
		viewButton=new JButton("この作品を見る");
		//最初はボタンを無効化する
		prevButton.setEnabled(false);
		nextButton.setEnabled(false);
		viewButton.setEnabled(false);
		prevButton.setBounds(50,120,100,30);
		nextButton.setBounds(250,120,100,30);
		viewButton.setBounds(100,200,200,30);
		//リスナー設定
		prevButton.addActionListener(new PreviousPageListener(this));
		nextButton.addActionListener(new NextPageListener(this));
		viewButton.addActionListener(new ViewWorkListener(this));
		add(title);
		add(list);
		add(prevButton);
		add(nextButton);
		add(viewButton);
		add(statusLabel);
		cooling=false;
		
		// Blocks page and view clicks until the count loader finishes.
		loading=true;
		statusLabel.setText("初期化中...  しばらくお待ち下さい");
		Thread t=new Thread(new TotalCountLoader(this));
		t.start();
		
	}
	/**
	 * Callers change pageIndex first; loading stays true until PageLoader has refilled the list.
	 */
	final void reload(){
		loading=true;
		statusLabel.setText("読み込み中...");
		Thread t=new Thread(new PageLoader(this));
		t.start();
	}
}
