/*
 * Installs and uninstalls packages by writing pm commands into a root shell started with su, and
 * answers questions about installed apps from their flags and manifests. Install moves the APK to
 * a temporary name and runs the command on an AsyncTask thread. It posts the outcome through a
 * Handler made on the calling thread, so the caller needs a Looper. Uninstall runs through an
 * AsyncTask whose onPostExecute delivers the result. CommonRootCommandListener turns the shell's
 * stdout/stderr pair into a PackageOperationListener success or failure, with hooks that install
 * uses to restore or delete the temporary file.
 */
package com.dg.mobile.framework.utils.apk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import com.dg.mobile.framework.download.bean.ItemType;
import com.dg.mobile.framework.download.download.ApkCache;
import com.dg.mobile.framework.utils.file.FileUtil;
import com.dg.mobile.framework.utils.sercet.MD5;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.Scanner;

public class PackageUtil {

    /**
     * Also reported by installPackage when the free-space check fails on SDK < 8.
     */
    public static final String PM_NO_SPACE = "Failure [INSTALL_FAILED_INSUFFICIENT_STORAGE]";

    private static final String PM_SUCCESS = "Success";
    private static final String PM_FAILURE = "Failure";
    /**
     * Reported with notGrantRoot true when no result comes back or stderr holds no "Failure" line.
     */
    private static final String NO_ROOT_ERROR = "Root Not Pass";

    private Context mContext;
    private static final String INSTALL = "pm install -l -r ";
    private static final String UNINSTALL = "pm uninstall ";
    /**
     * 262144 is 1 << 18, tested against ApplicationInfo.flags in isExternal.
     */
    private static final int FLAG_EXTERNAL_STORAGE = 262144;

    public interface RootCommandListener {
        public void onSuccess(String[] result);

        public void onFailed();
    }

    public interface PackageOperationListener {
        void onSuccess();

        void onFailed(boolean notGrantRoot, String reason);
    }

    public PackageUtil(Context ctx) {
        // The application context is kept, not the caller's context, because it lives as long as
        // the process.
        mContext = ctx.getApplicationContext();
    }

    /**
     * return true, if an app with packageName installed
     */
    public static boolean isPkgInstalled(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        android.content.pm.ApplicationInfo info;
        try {
            info = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return info != null;
    }

    /**
     * Runs the command with root in the background; a null result (no root shell) reports failure.
     *
     * @param command  The command
     * @param listener Listener for receiving the results
     */
    private void asyncRunCommand(String command, final RootCommandListener listener) {
        new AsyncTask<String, String, String[]>() {

            @Override
            protected void onPostExecute(String[] result) {
                // A null result means runRootCommand caught an exception, e.g. su could not be
                // started.
                if (result == null)
                    listener.onFailed();
                else
                    listener.onSuccess(result);

                super.onPostExecute(result);
            }

            @Override
            protected String[] doInBackground(String... params) {
                return runRootCommand(command);
            }
        }.execute();
    }

    /**
     * Runs the command with root on the calling (background) thread and posts the result to the
     * listener on the handler.
     *
     * @param command the command
     * @param listener Listener for receiving the results
     */
    private void runCommandBackground(Handler handler, String command, final RootCommandListener listener) {
            // Blocks the calling thread until the shell exits.
            String[] result = runRootCommand(command);
            // Both outcomes are posted, so the listener runs on the handler's thread. A non-null
            // result goes to onSuccess(result), which still inspects the output.
            handler.post(result != null ? new ResultNotifier(this, listener, result) : new Runnable() {
                public void run() {
                    listener.onFailed();
                }
            });
    }

    /**
     * The command's output and error text from a root shell, or null when su cannot be started.
     */
    private static String[] runRootCommand(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("su");
            OutputStream os = process.getOutputStream();
            // The trailing "exit" ends the shell and closing stdin sends EOF, so both output
            // streams finish and waitFor returns.
            os.write((command + "\nexit\n").getBytes());
            os.close();
            String out = readAll(process.getInputStream());
            String err = readAll(process.getErrorStream());
            process.waitFor();
            // Index 0 holds stdout and index 1 holds stderr.
            return new String[]{out, err};
        } catch (Exception e) {
            return null;
        } finally {
            if (process != null)
                process.destroy();
        }
    }

    private static String readAll(InputStream in) {
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole
        // stream. An empty stream gives "".
        Scanner scanner = new Scanner(in).useDelimiter("\\A");
        try {
            return scanner.hasNext() ? scanner.next() : "";
        } finally {
            scanner.close();
        }
    }

    public void installPackage(final String path, final String packageName, final PackageOperationListener listener, final boolean deleteFile) {
            final Handler handler = new Handler();
            new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... params) {
                    // Pre-8 installs copy the APK into the files directory first, so this requires
                    // free space of at least twice the file size. For example, a 10 MB APK needs
                    // 20 MB.
                    if (Build.VERSION.SDK_INT < 8
                            && FileUtil.getAvailableSpace(mContext.getFilesDir().getAbsolutePath()) < new File(path).length() * 2) {
                        handler.post(new Runnable() {
                            public void run() {
                                listener.onFailed(false, PM_NO_SPACE);
                            }
                        });
                        return null;
                    }
                    // For "/sdcard/x/b.apk" the temporary file is MD5("b.apk") + ".apk" in the
                    // SOFT temp directory. Any leftover from an earlier attempt is deleted first.
                    String tmpApp = MD5.getMD5Value(path.substring(path.lastIndexOf("/") + 1));
                    final String tmpApk = ItemType.SOFT.getTmpDir() + tmpApp + ".apk";
                    FileUtil.delele(tmpApk);
                    // From here until a listener hook runs, the APK exists only under the
                    // temporary name.
                    FileUtil.moveTo(path, tmpApk);
                    StringBuilder cmdBuilder = new StringBuilder();

					// The steps are joined with "&&", so pm runs only after the copy succeeds and
					// rm only after pm succeeds.
					if (Build.VERSION.SDK_INT < 8) {
						final String fileName = mContext.getFilesDir().getAbsolutePath() + "/" + packageName + ".apk";
						cmdBuilder
								.append("cat ")
								.append(tmpApk)
								.append(" > ")
								.append(fileName)
								.append(" && ")
								.append(INSTALL)
								.append(fileName)
								.append(" && rm ")
								.append(fileName)
						;
					} else {
						cmdBuilder
								.append(INSTALL)
								.append(tmpApk)
						;
					}
                    // Each hook handles the temporary file before super notifies the caller's
                    // listener.
                    CommonRootCommandListener commonListener = new CommonRootCommandListener(listener) {

                        @Override
                        protected void onSuccess() {
                            // With deleteFile set, the APK is deleted and dropped from ApkCache.
                            // Otherwise it goes back to its original path.
                            if (deleteFile) {
                                FileUtil.delele(tmpApk);
                                ApkCache.removeApk(new File(path));
                            } else {
                                FileUtil.moveTo(tmpApk, path);
                            }
                            super.onSuccess();
                        }

                        @Override
                        protected void onError(String errorMsg) {
                            FileUtil.moveTo(tmpApk, path);
                            super.onError(errorMsg);
                        }

                        @Override
                        public void onFailed() {
                            FileUtil.moveTo(tmpApk, path);
                            super.onFailed();
                        }
                    };
                    // This runs inside doInBackground, so the blocking shell call occupies the
                    // AsyncTask thread.
                    runCommandBackground(handler, cmdBuilder.toString(), commonListener);
                    return null;
                }
            }.execute();
    }

    public void removePackage(String packageName, final PackageOperationListener listener) {
        // The default removes the app's data too.
        removePackage(packageName, listener, true);
    }

    public void removePackage(String packageName, final PackageOperationListener listener, boolean removeData) {
        StringBuilder cmdBuilder = new StringBuilder();
        cmdBuilder.append(UNINSTALL);
        // "-k" keeps the app's data and cache directories.
        if (!removeData)
            cmdBuilder.append("-k ");
        cmdBuilder.append(packageName);
        asyncRunCommand(cmdBuilder.toString(), new CommonRootCommandListener(listener));
    }

    private static class CommonRootCommandListener implements RootCommandListener {

        PackageOperationListener mListener;

        public CommonRootCommandListener(PackageOperationListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onSuccess(String[] result) {
            // Success means stdout contains "Success" anywhere. The subclass hook runs before the
            // outer listener is told.
            if (result[0] != null && result[0].indexOf(PM_SUCCESS) != -1) {
                onSuccess();
                mListener.onSuccess();
                return;
            }
            // Otherwise stderr is scanned line by line. The first line containing "Failure", e.g.
            // "Failure [INSTALL_FAILED_INSUFFICIENT_STORAGE]", becomes the reason, with
            // notGrantRoot false.
            if (result[1] != null) {
            	StringReader stringReader = new StringReader(result[1]);
            	BufferedReader bufferedReader = new BufferedReader(stringReader);
            	try {
            		String errorMsg;
            		while ((errorMsg = bufferedReader.readLine()) != null) {
            			if (errorMsg.contains(PM_FAILURE)) {
            				onError(errorMsg);
            				mListener.onFailed(false, errorMsg);
            				return;
            			}
            		}
            		// When no line mentions Failure, this is reported as a root failure through
            		// onFailed. Install's override of onFailed also restores the APK.
            		onFailed();
				} catch (IOException e) {
					e.printStackTrace();
				}
            }
        }

        @Override
        public void onFailed() {
            mListener.onFailed(true, NO_ROOT_ERROR);
        }

        /**
         * Empty hooks; installPackage overrides them to manage the temporary file.
         */
        protected void onSuccess() {
        }

        protected void onError(String errorMsg) {
        }
    }

    /**
     * 判断是否为系统应用
     */
    public static boolean isSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static boolean isExternal(ApplicationInfo applicationInfo) {
        // Tests the bit for apps installed on external storage.
        return (applicationInfo.flags & FLAG_EXTERNAL_STORAGE) != 0;
    }

    /**
     * 判断apk仅仅只支持安装到内置内存
     */
    public static boolean isOnlyPhone(String packageName, Context mContext) {
        try {
            // Throws when the package is not installed; the catch below then returns true.
            Context otherContext = mContext.createPackageContext(packageName, 0);
            AssetManager asset = otherContext.getAssets();
            // The compiled binary manifest of the installed package is read through its assets.
            XmlResourceParser xml = asset.openXmlResourceParser("AndroidManifest.xml");
            try {
                while (xml.next() != XmlResourceParser.END_DOCUMENT) {
                    if ((xml.getName() != null) && xml.getName().matches("manifest"))
                        for (int i = 0; i < xml.getAttributeCount(); i++)
                            if (xml.getAttributeName(i).matches("installLocation")) {
                                String pref = xml.getAttributeValue(i);
                                // The value is the numeric form: "0" (auto) and "2"
                                // (preferExternal) allow external storage, so only those return
                                // false. "1" (internalOnly) returns true.
                                if (pref.equals("0") || pref.equals("2"))
                                    return false;
                                return true;
                            }
                }
                // A manifest with no installLocation attribute returns true.
                return true;
            } finally {
                xml.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception, such as an unknown package or a parse error, also yields true.
        return true;
    }
}
