/*
 * Runs use cases on a small pool of background threads and hands each answer back on the main
 * thread. execute stores the request values on the use case and swaps its callback for a wrapper
 * that posts onSuccess or onError through a main-looper Handler, then queues the use case's run on
 * the pool.
 */
package com.quamelia.coreapp.usecasehandler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs use cases on a background thread and delivers their answers on the main thread.
 */
public class UseCaseHandler {

    /**
     * At most four use cases run at the same time; any more wait in the pool's queue.
     */
    private static final int THREAD_COUNT = 4;

    private static UseCaseHandler sInstance;

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(THREAD_COUNT, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "use-case");
            // Daemon threads do not keep the process alive on their own.
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized, so callers on different threads get the same single instance.
     */
    public static synchronized UseCaseHandler getInstance() {
        if (sInstance == null) {
            sInstance = new UseCaseHandler();
        }
        return sInstance;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, T values, final UseCase.UseCaseCallback<R> callback) {
        // The values and the callback live on the use case object itself, so each execute call
        // replaces whatever an earlier call set on the same instance.
        useCase.setRequestValues(values);
        useCase.setUseCaseCallback(new UseCase.UseCaseCallback<R>() {
            @Override
            public void onSuccess(final R response) {
                // Posting to the main looper means the caller's callback never runs on a pool
                // thread.
                mMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(response);
                    }
                });
            }

            @Override
            public void onError() {
                mMainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError();
                    }
                });
            }
        });
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                useCase.run();
            }
        });
    }
}
