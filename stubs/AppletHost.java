// Stand-in for the browser's applet host, which Java 17 no longer has: it creates the applet
// named on the command line (SimulationApplet by default), hands it an AppletStub whose code base
// is the folder the program was started in, calls init() and start() and shows it in a window.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

public class AppletHost implements AppletStub
{
    private final URL codeBase;

    public AppletHost(URL codeBase)
    {
        this.codeBase = codeBase;
    }

    public static void main(String[] args) throws Exception
    {
        String name = args.length > 0 ? args[0] : "SimulationApplet";
        Applet applet = (Applet) Class.forName(name).getDeclaredConstructor().newInstance();
        applet.setStub(new AppletHost(new File("").getAbsoluteFile().toURI().toURL()));

        JFrame frame = new JFrame(name);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(applet);
        frame.setSize(Toolkit.getDefaultToolkit().getScreenSize());
        applet.init();
        applet.start();
        frame.setVisible(true);
    }

    public boolean isActive() { return true; }
    public URL getDocumentBase() { return codeBase; }
    public URL getCodeBase() { return codeBase; }
    public String getParameter(String name) { return null; }
    public AppletContext getAppletContext() { return null; }
    public void appletResize(int width, int height) { }
}
