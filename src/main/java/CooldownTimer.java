//1秒後に連打防止を解除する
final class CooldownTimer implements Runnable{
	/////////////////////////////////////////////////
	private GalleryPanel lh;
	CooldownTimer(GalleryPanel lh){
		this.lh=lh;
	}
	/////////////////////////////////////////////////
	public final void run(){
		try{
			Thread.sleep(1000);
		}
		catch (InterruptedException e){
			e.printStackTrace();
		}
		// Runs one second after the click, even if interrupted, so ViewWorkListener accepts clicks
		// again.
		lh.cooling=false;
	}
}
