// Stand-in for the browser's applet host, which no browser here runs: it gives Viewer a code base
// (the folder named as the argument, default stubs/site) and prints each page that showDocument
// would open in the browser. Nothing more.
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings("removal")
public final class AppletHost{
	public static void main(String[] args) throws Exception{
		final URL codeBase=new File(args.length>0 ? args[0] : "stubs/site").toURI().toURL();
		final Object host=Proxy.newProxyInstance(Viewer.class.getClassLoader(),new Class<?>[]{AppletStub.class,AppletContext.class},(proxy,method,a)->{
			switch(method.getName()){
				case "getCodeBase": return codeBase;
				case "getAppletContext": return proxy;
				case "isActive": return true;
				case "showDocument": System.out.println(a[0]+" "+(a.length>1 ? a[1] : "_self")); return null;
				default: return null;
			}
		});
		SwingUtilities.invokeAndWait(()->{
			Viewer viewer=new Viewer();
			viewer.setStub((AppletStub)host);
			viewer.init();
			viewer.start();
			JFrame frame=new JFrame("Viewer");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(viewer);
			frame.pack();
			frame.setVisible(true);
		});
	}
}
