/*
 * The main screen. Its constructor registers a permissions launcher with the result registry
 * before the activity starts. onCreate sets an edge-to-edge window, gets the chat service and call
 * manager, and starts keep-alive when an identity exists. It then launches the request for camera,
 * microphone and, on API 33+, notification permissions, and shows FamilyChatScreen. onPause and
 * onResume toggle the chat service's inForeground flag.
 */
package com.pelvirel.familytalk;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import base.ActivityRegistry;
import base.BaseActivity;

import content.ContentSetter;

import result.LauncherObserver;
import result.LifecycleContainer;
import result.ResultLauncher;
import result.ResultRegistry;

import contracts.PermissionsContract;

import app.chat.ChatService;
import app.chat.Instances;
import app.call.CallManager;
import app.call.ui.AppUtils;
import app.family.ui.FamilyChatScreen;

import java.util.ArrayList;
import java.util.HashMap;

import insets.DecorFitsApi30;
import insets.DecorFitsLegacy;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;
import insets.ViewController;

import callbacks.ResultCallback;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import composition.ComposableBlock;

public final class MainActivity extends BaseActivity {
    public final ResultLauncher requestPerms;

    /**
     * Registration happens in the constructor because the check below rejects it once the
     * lifecycle has reached STARTED.
     */
    public MainActivity() {
        PermissionsContract contract = new PermissionsContract();
        ResultCallback callback = new ResultCallback(10);
        ActivityRegistry registry = this.resultRegistry;
        // getAndIncrement gives each registration a distinct key, for example activity_rq#3 and
        // then activity_rq#4.
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.getCurrentState()
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        // Picks a random request code not yet taken for this key.
        HashMap keyToCode = registry.keyToCode;
        // A key that already has a code keeps it; only a new key gets one.
        if ((Integer) keyToCode.get(key) == null) {
            // nextInt(2147418112) yields 0 to 2147418111, so after adding 65536 the code lies in
            // 65536 to 2147483647 and cannot overflow; a draw of 0 gives 65536.
            int nextInt = Random.Default.nextInt(2147418112);
            int requestCode;
            HashMap codeToKey;
            while (true) {
                requestCode = nextInt + 65536;
                codeToKey = registry.codeToKey;
                // Redraws until the code is unused, so no two keys share a code.
                if (!codeToKey.containsKey(requestCode)) {
                    break;
                }
                nextInt = Random.Default.nextInt(2147418112);
            }
            // Both maps are written together so code-to-key and key-to-code stay inverse.
            codeToKey.put(requestCode, key);
            keyToCode.put(key, requestCode);
        }
        HashMap containers = registry.keyToContainers;
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        // The first registration for a key creates a container bound to this activity's lifecycle.
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }
        LauncherObserver observer = new LauncherObserver(registry, key, callback, contract);
        // The observer is both attached to the lifecycle and kept in the container's list.
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        requestPerms = new ResultLauncher(registry, key, contract);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            DecorFitsApi30.setFitsSystemWindows(window, false);
        } else {
            DecorFitsLegacy.setFitsSystemWindows(window, false);
        }
        // Colour 0 has zero alpha, so the status bar is see-through.
        getWindow().setStatusBarColor(0);
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 30) {
            new ViewController(decorView).view = decorView;
        }
        (sdk >= 30 ? new InsetsControllerApi30(window) : sdk >= 26 ? new InsetsControllerApi26(window) : new InsetsControllerLegacy(window)).apply();
        ChatService chatService = ChatService.companion.getChatService(getApplicationContext());
        CallManager callManager = CallManager.companion.getCallManager(getApplicationContext());
        if (chatService.identityState.getValue() != null) {
            AppUtils.startKeepAliveService(getApplicationContext());
        }
        ArrayList list = CollectionsKt.arrayListOf(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
        // This permission is requested only on API 33 and up.
        if (sdk >= 33) {
            list.add("android.permission.POST_NOTIFICATIONS");
        }
        Object[] permissions = list.toArray(new String[0]);
        ResultLauncher requestPerms = this.requestPerms;
        ResultRegistry registry = requestPerms.registry;
        HashMap keyToCode = registry.keyToCode;
        String key = requestPerms.key;
        Integer requestCode = (Integer) keyToCode.get(key);
        PermissionsContract contract = requestPerms.contract;
        // A null code means the key was never registered or has been removed.
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract "
                    + contract + " and input " + permissions
                    + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        // The key is marked launched first and unmarked if onLaunch throws, so launchedKeys keeps
        // only launches that went through; the exception is then rethrown.
        registry.launchedKeys.add(key);
        try {
            registry.onLaunch(requestCode, contract, permissions);
        } catch (Exception e) {
            registry.launchedKeys.remove(key);
            throw e;
        }
        FamilyChatScreen screen = new FamilyChatScreen(chatService, callManager, 1);
        ContentSetter.setContent(this, new ComposableBlock(-1732886570, screen, true));
    }

    @Override
    public final void onPause() {
        // Marks the chat service from Instances.requireChatService() as not in the foreground before pausing; onResume
        // sets it back after resuming.
        Instances.requireChatService().inForeground = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Instances.requireChatService().inForeground = true;
    }
}
