package com.garritro.babyhealth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.router.service.BaseRouterService;
import com.garritro.lib.util.FileUtil;

import java.io.File;

import com.garritro.babyhealth.biz.home.MainActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job21PhotosTest {
    private final JobRun run = new JobRun();

    @BeforeClass
    public static void backend() throws Exception {
        JobRun.startBackend();
    }

    @After
    public void close() {
        run.closeAll();
    }

    @Test
    public void imageSaveServiceKeepsThePicture() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String name = "t4save" + System.nanoTime() + ".png";
        File saved = new File(FileUtil.createDirectory("Pictures"), name);
        BaseRouterService save = (BaseRouterService) ARouter.getInstance().build("/img/save").navigation(home);
        assertNotNull("/img/save is a router service", save);
        save.handle(home, "app://img/save?url=" + BackendServer.get().baseUrl() + "/img/" + name);
        JobRun.until(15_000, () -> saved.isFile());
        assertTrue("the picture is saved: " + saved, saved.isFile() && saved.length() > 0);
    }
}
