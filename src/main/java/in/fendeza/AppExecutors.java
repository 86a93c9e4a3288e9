package in.fendeza;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The app's three executors: disk (database work), network, and the main thread. One instance for
 * the whole program: the executors given to the first getInstance call are the ones kept.
 */
public class AppExecutors {

    private static final Object LOCK = new Object();
    private static AppExecutors instance;

    private final Executor diskIO;
    private final Executor networkIO;
    private final Executor mainThread;

    private AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public static AppExecutors getInstance(Executor diskIO, Executor networkIO, Executor mainThread) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new AppExecutors(diskIO, networkIO, mainThread);
            }
            return instance;
        }
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    /**
     * Runs each task on the main looper.
     */
    public static class MainThreadExecutor implements Executor {
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
