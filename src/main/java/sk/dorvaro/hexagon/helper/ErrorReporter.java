/*
 * Catches crashes on any thread and writes a plain-text report, with build and device details and
 * the stack traces, to a file in the app's private files directory. It then hands the crash to the
 * handler that was installed before. Afterwards, hasStackTraces, sendStackTraces and
 * deleteStackTraces work on those ".stacktrace" files. Sending joins the first six into one mail
 * body, offers it through an ACTION_SEND chooser and deletes every file. init must run first,
 * because it sets the context and files path that reporting and the file methods read. getInstance
 * hands out one shared instance.
 */
package sk.dorvaro.hexagon.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.view.Display;
import android.view.WindowManager;

import com.letang.game.falloutbubbles.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.Random;

public class ErrorReporter implements java.lang.Thread.UncaughtExceptionHandler {

	/**
	 * Set by init and used as the report directory for listing and reading; it stays null if the
	 * package lookup in init fails.
	 */
	private String filesDirPath;

	private String androidVersion;
	private String phoneModel;
	private String versionName;
	private String packageName;

	private Context context;
	/**
	 * The handler found before this one; crashes are forwarded to it after the report is saved.
	 */
	private Thread.UncaughtExceptionHandler defaultHandler;

	private String board;
	private String brand;
	private String device;
	private String display;
	private String fingerprint;
	private String host;
	private String buildId;
	private String buildModel;
	private String product;
	private String buildTags;
	private long buildTime;
	private String buildType;
	private String userName;
	private String unusedBuildInfo;

	public final void init(Context context) {
		// The handler in place before the first call is kept, so the crash can still be passed on
		// at the end of uncaughtException; a later call must not keep this reporter itself.
		if (Thread.getDefaultUncaughtExceptionHandler() != this)
		{
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		}
		Thread.setDefaultUncaughtExceptionHandler(this);

		// The fields are filled only if the package lookup succeeds; on NameNotFoundException they
		// stay null, and reports show "null" for them.
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageInfo.versionName;
			packageName = packageInfo.packageName;
			filesDirPath = context.getFilesDir().getAbsolutePath();
			phoneModel = android.os.Build.MODEL;
			androidVersion = android.os.Build.VERSION.RELEASE;

			board = android.os.Build.BOARD;
			brand = android.os.Build.BRAND;
			device = android.os.Build.DEVICE;
			display = android.os.Build.DISPLAY;
			fingerprint = android.os.Build.FINGERPRINT;
			host = android.os.Build.HOST;
			buildId = android.os.Build.ID;
			buildModel = android.os.Build.MODEL;
			product = android.os.Build.PRODUCT;
			buildTags = android.os.Build.TAGS;
			buildTime = android.os.Build.TIME;
			buildType = android.os.Build.TYPE;
			userName = android.os.Build.USER;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Set outside the try, so context is available even when the package lookup fails.
		this.context = context;
	}

	private static long getAvailableInternalMemory()
	{
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		// blockSize is a long, so the multiplication runs in long arithmetic: 1000 blocks of 4096
		// bytes give 4096000, without int overflow on large volumes.
		return stat.getAvailableBlocks() * blockSize;
	}

	private static long getTotalInternalMemory()
	{
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		// Total size in bytes, computed the same way from the block count.
		return stat.getBlockCount() * blockSize;
	}

	/**
	 * Fills the same fields as init from the package manager and Build, without touching the
	 * handler or the context.
	 */
	private void loadBuildInfo(Context context)
	{
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionName = packageInfo.versionName;
			packageName = packageInfo.packageName;
			filesDirPath = context.getFilesDir().getAbsolutePath();
			phoneModel = android.os.Build.MODEL;
			androidVersion = android.os.Build.VERSION.RELEASE;

			board = android.os.Build.BOARD;
			brand = android.os.Build.BRAND;
			device = android.os.Build.DEVICE;
			display = android.os.Build.DISPLAY;
			fingerprint = android.os.Build.FINGERPRINT;
			host = android.os.Build.HOST;
			buildId = android.os.Build.ID;
			buildModel = android.os.Build.MODEL;
			product = android.os.Build.PRODUCT;
			buildTags = android.os.Build.TAGS;
			buildTime = android.os.Build.TIME;
			buildType = android.os.Build.TYPE;
			userName = android.os.Build.USER;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the same device lines that uncaughtException writes, ending with the default display
	 * size in pixels; context must already be set by init.
	 */
	private String buildDeviceInfo()
	{
		String reportAcc = "";
		reportAcc += "Version : " + versionName + "\n";
		// Add phone model information
		reportAcc += "Phone Model : " + phoneModel + "\n";
		// Add android version
		reportAcc += "Android Version : " + androidVersion + "\n";
		// Add build user
		reportAcc += "User : " + userName + "\n";
		// Add total memory
		reportAcc += "Total Internal memory : "
				+ ErrorReporter.getTotalInternalMemory() + "\n";
		// Add availible memory
		reportAcc += "Available Internal memory : "
				+ ErrorReporter.getAvailableInternalMemory() + "\n";
		reportAcc += "VM heap size: " + Runtime.getRuntime().maxMemory() + "\n";
		Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		reportAcc += "Screen size : " + display.getWidth() + "x" + display.getHeight() + "\n";

		return reportAcc;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e)
	{
		// Timestamp from the device clock, in Date's default text form.
		String report = "Error Report collected on : " + new Date().toString();
		
		report += "\n";
		report += "\n";
		report += "Informations :";
		report += "\n";
		report += "==============";
		report += "\n";
		report += "\n";

		report += "Version : " + versionName + "\n";
		// Add phone model informations
		report += "Phone Model : " + phoneModel + "\n";
		// Add android version
		report += "Android Version : " + androidVersion + "\n";
		// Add build user
		report += "User : " + userName + "\n";
		// Add total memory
		report += "Total Internal memory : "
				+ ErrorReporter.getTotalInternalMemory() + "\n";
		// Add availible memory
		report += "Available Internal memory : "
				+ ErrorReporter.getAvailableInternalMemory() + "\n";
		report += "VM heap size: " + Runtime.getRuntime().maxMemory() + "\n";
		Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		report += "Screen size : " + display.getWidth() + "x" + display.getHeight() + "\n";


		report += "\n\n";

		report += "Stack : \n";
		report += "======= \n";
		// One writer and buffer serve the main trace and then each cause in turn.
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		e.printStackTrace(printWriter);
		report += result.toString();

		// Append the traces of the chained causes
		report += "\n";
		report += "Cause : \n";
		report += "======= \n";
		Throwable cause = e.getCause();
		while (cause != null)
		{
			// Clearing the buffer before each cause keeps only that cause's trace in the text
			// appended next; without it, each earlier trace would be appended again.
			result.getBuffer().setLength(0);
			cause.printStackTrace(printWriter);
			report += result.toString();
			cause = cause.getCause();
		}
		printWriter.close();
		report += "****  End of current Report ***";
		// The file name takes a random number from 0 to 99998, and MODE_PRIVATE replaces a file of
		// the same name, so two crashes that draw the same number keep only the later report.
		try
		{
			Random generator = new Random();
			int random = generator.nextInt(99999);
			String filename = "stack-" + random + ".stacktrace";
			FileOutputStream trace = context.openFileOutput(filename,
					Context.MODE_PRIVATE);
			trace.write(report.getBytes());
			trace.close();
		}
		catch (IOException ioe) { }

		// Forwarding comes last, so the report is on disk before the previous handler acts.
		defaultHandler.uncaughtException(t, e);
	}

	private static ErrorReporter instance;

	/**
	 * Creates the single instance on the first call and returns it after that; init still has to
	 * be called on it.
	 */
	public static ErrorReporter getInstance()
	{
		if (instance == null)
		{
			instance = new ErrorReporter();
		}
		return instance;
	}

	/**
	 * Create e-mail intent for crash report.
	 * @param context Context where from email intent will be started
	 * @param errorContent Error info, stacktrace
	 */
	private static void sendReportEmail(Context context,String errorContent)
	{
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);  

		// The subject joins the crash subject string, the app name and the version name with
		// spaces; a null version shows as "null".
		String subject = context.getResources().getString(R.string.crashreport_subject)+" "+context.getString(R.string.app_name)+" "+ErrorReporter.getAppVersion(context);
		String body = context.getResources().getString(R.string.crashreport_note) + "\n\n" + errorContent + "\n\n";

		sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ context.getString(R.string.email) });
		sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		sendIntent.setType("message/rfc822");

		context.startActivity(Intent.createChooser(sendIntent, "Title:"));
	}

	private void saveStackTrace(String stackTrace)
	{
    	try
    	{
			Random generator = new Random();
			int random = generator.nextInt(99999);
			String filename = "stack-" + random + ".stacktrace";
			FileOutputStream trace = context.openFileOutput(filename,
					Context.MODE_PRIVATE);
			trace.write(stackTrace.getBytes());
			trace.close();
    	}
    	catch (IOException ioe) { }
	}

	/**
	 * mkdir creates the files directory if it is missing; only names ending in ".stacktrace" are
	 * returned, without the directory path.
	 */
	private String[] listStackTraceFiles()
	{
		File dir = new File(filesDirPath + "/");
		dir.mkdir();
		return dir.list(new FilenameFilter()
				{
					public boolean accept(File dir, String name)
					{
						return name.endsWith(".stacktrace");
					}
				});
	}

	public final boolean hasStackTraces()
	{
		String[] error_list = listStackTraceFiles();
		// True when at least one report file is present.
		return (error_list.length > 0);
	}

	public final void sendStackTraces(Context context)
	{
		try
		{
			if (hasStackTraces())
			{
				String[] error_list = listStackTraceFiles();
				String entireReportForEmail = "";

				// Counts the files seen in the order list returns them: those at 0 through 5, six
				// in all, go into the mail, while every file, included or not, is deleted. With 8
				// files, 6 are mailed and all 8 are removed.
				int zaehler = 0;
				for (String curString : error_list)
				{
					if( zaehler <= 5)
					{
						entireReportForEmail += "New Trace collected :\n";
						entireReportForEmail += "=====================\n ";

						String filePath = filesDirPath + "/" + curString;
						BufferedReader input = new BufferedReader(new FileReader(filePath));
						String line;
						while ((line = input.readLine()) != null)
						{
							entireReportForEmail += line + "\n";
						}
						input.close();
					}
					// Deletion happens inside the loop, before the mail is offered, so a later
					// failure still leaves these files gone.
					new File(filesDirPath + "/" + curString).delete();
					zaehler++;
				}
				
				Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);  
				
				String subject = context.getResources().getString(R.string.crashreport_subject)+" "+context.getString(R.string.app_name)+" "+ErrorReporter.getAppVersion(context);
				String body = context.getResources().getString(R.string.crashreport_note) + "\n\n" + entireReportForEmail + "\n\n";

				sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ context.getString(R.string.email) });
				sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
				sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
				sendIntent.setType("message/rfc822");
				
				context.startActivity(Intent.createChooser(sendIntent, "Title:"));
			}
		}
		catch (Exception e)
		{
			// Any failure is printed and swallowed, and files already deleted are not restored.
			e.printStackTrace();
		}
		
	}

	/**
	 * Removes every report file without sending anything; failures are ignored.
	 */
	public final void deleteStackTraces()
	{
		try
		{
			String[] list = listStackTraceFiles();

			for (String curString : list)
			{
				new File(filesDirPath + "/" + curString).delete();
			}
		}
		catch (Exception e) { }
	}
	
	/**
	 * Get App version name
	 * @param context This could be any activity / context
	 * @return Version string or null
	 */
	private static String getAppVersion(Context context) 
	{
		String versionName = null;
		try 
		{
			// The component is built on the context's own class, so the lookup uses the calling
			// app's package name.
			ComponentName comp = new ComponentName(context, context.getClass());
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(comp.getPackageName(), 0);
			versionName = pinfo.versionName;
		} 
		catch (android.content.pm.PackageManager.NameNotFoundException e) {}
		
		return versionName;
	}
}
