// Stand-in for the Google Mobile Ads settings client (IMobileAdsSettingManager): it keeps what it is sent.
package l4;

import android.os.RemoteException;

public final class e1_2 {
    public boolean muted;
    public n3_2 requestConfiguration;
    public s2_2 initializationListener;
    public o5.cz adapterCreator;

    public void k4(boolean muted) throws RemoteException {
        this.muted = muted;
    }

    public void S2(n3_2 requestConfiguration) throws RemoteException {
        this.requestConfiguration = requestConfiguration;
    }

    public void Y1(s2_2 listener) throws RemoteException {
        this.initializationListener = listener;
    }

    public void T1(o5.cz adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }
}
