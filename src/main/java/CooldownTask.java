final class CooldownTask implements Runnable{

	private GalleryPanel panel;

	CooldownTask(GalleryPanel panel){
		this.panel = panel;
	}

	//Input cooldown
	public final void run(){
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Cleared even if interrupted, so the view button never stays locked.
		panel.cooling = false;
	}

}
