// Stand-in for the Hyphenate chat SDK (the served one needs native code and Hyphenate's servers): an in-process
// chat client. Accounts are kept in memory: createAccount registers one, login accepts a known account only with
// its password and registers an unknown one (the app's server registers the real ones). Answers arrive on the
// main thread.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> accounts = new HashMap<>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private EMOptions options;
    private boolean debugMode;
    String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        if (this.options == null) {
            this.options = options;
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (TextUtils.isEmpty(username)) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "invalid user name");
        }
        if (TextUtils.isEmpty(password)) {
            throw new HyphenateException(EMError.INVALID_PASSWORD, "invalid password");
        }
        if (accounts.containsKey(username)) {
            throw new HyphenateException(EMError.USER_ALREADY_EXIST, "user already exist");
        }
        accounts.put(username, password);
    }

    public void login(final String username, final String password, final EMCallBack callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int error;
                synchronized (EMClient.this) {
                    if (TextUtils.isEmpty(username)) {
                        error = EMError.INVALID_USER_NAME;
                    } else if (TextUtils.isEmpty(password)) {
                        error = EMError.INVALID_PASSWORD;
                    } else if (currentUser != null && !currentUser.equals(username)) {
                        error = EMError.USER_ALREADY_LOGIN;
                    } else if (accounts.containsKey(username) && !accounts.get(username).equals(password)) {
                        error = EMError.USER_AUTHENTICATION_FAILED;
                    } else {
                        // An unknown name is registered and logged in here, unlike the Hyphenate
                        // SDK, whose login fails for a user the server does not know.
                        accounts.put(username, password);
                        currentUser = username;
                        error = 0;
                    }
                }
                if (debugMode) {
                    Log.d("EMClient", "login " + username + " -> " + error);
                }
                if (error != 0) {
                    callback.onError(error, "login failed");
                    return;
                }
                callback.onSuccess();
                for (EMConnectionListener listener : new ArrayList<>(connectionListeners)) {
                    listener.onConnected();
                }
            }
        });
    }

    /**
     * unbindToken is ignored in this stub; in the Hyphenate SDK it decides whether the device's
     * push token is unbound from the account on logout.
     */
    public synchronized void logout(boolean unbindToken) {
        currentUser = null;
        chatroomManager.joined.clear();
    }

    /**
     * Here this only means someone is logged in; in the Hyphenate SDK it reports the live server
     * connection, which can drop while the user stays logged in.
     */
    public synchronized boolean isConnected() {
        return currentUser != null;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }
}
