// Stand-in for the classic ASP.NET SignalR Java client (microsoft.aspnet.signalr.client.SignalRFuture),
// which no registry serves: a result that arrives later. done and onError run at once if it has already
// arrived, else when it does, on the thread that completes it.
package microsoft.aspnet.signalr.client;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SignalRFuture<V> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private final List<Action<V>> doneActions = new ArrayList<>();
    private final List<ErrorCallback> errorCallbacks = new ArrayList<>();
    private boolean finished;
    private V result;
    private Throwable error;

    public SignalRFuture<V> done(Action<V> action) {
        boolean runNow;
        synchronized (this) {
            runNow = finished && error == null;
            if (!finished) {
                doneActions.add(action);
            }
        }
        if (runNow) {
            runAction(action, result);
        }
        return this;
    }

    public SignalRFuture<V> onError(ErrorCallback errorCallback) {
        boolean runNow;
        synchronized (this) {
            runNow = finished && error != null;
            if (!finished) {
                errorCallbacks.add(errorCallback);
            }
        }
        if (runNow) {
            errorCallback.onError(error);
        }
        return this;
    }

    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!latch.await(timeout, unit)) {
            throw new TimeoutException("no result after " + timeout + " " + unit);
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }

    /** Completes the future with this result (used by the stand-in client itself). */
    public void setResult(V value) {
        List<Action<V>> actions;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            result = value;
            actions = new ArrayList<>(doneActions);
        }
        latch.countDown();
        for (Action<V> action : actions) {
            runAction(action, value);
        }
    }

    /** Fails the future with this error (used by the stand-in client itself). */
    public void triggerError(Throwable throwable) {
        List<ErrorCallback> callbacks;
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
            error = throwable;
            callbacks = new ArrayList<>(errorCallbacks);
        }
        latch.countDown();
        for (ErrorCallback callback : callbacks) {
            callback.onError(throwable);
        }
    }

    private void runAction(Action<V> action, V value) {
        try {
            action.run(value);
        } catch (Exception e) {
            for (ErrorCallback callback : new ArrayList<>(errorCallbacks)) {
                callback.onError(e);
            }
        }
    }
}
