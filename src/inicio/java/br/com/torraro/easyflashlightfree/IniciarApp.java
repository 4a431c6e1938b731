/*
 * Starts the app's launcher activity under Robolectric with native graphics and saves a picture of
 * its first screen. It posts a sticky battery broadcast, then resolves the manifest's launch
 * intent to an activity class. It builds and sets up that activity and drains the main looper.
 * Last, it draws the window's decor view into a bitmap and writes it as a PNG under target.
 */
package br.com.torraro.easyflashlightfree;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.view.View;

/**
 * Inicia o aplicativo no Robolectric (o hospedeiro aqui): abre a activity MAIN/LAUNCHER do manifesto,
 * com a bateria informada como um aparelho faria, e grava a tela em target/tela_inicial.png.
 * mvn test -Dtest=IniciarApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IniciarApp {

	@Test
	@SuppressWarnings("unchecked")
	public void iniciar() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// The broadcast is sticky, so a later registerReceiver with a null receiver still gets it
		// back: 75 of a scale of 100 reads as 75%.
		ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 75).putExtra(BatteryManager.EXTRA_SCALE, 100));
		
		Intent inicio = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		Class<? extends Activity> tela = (Class<? extends Activity>) Class.forName(inicio.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(tela, inicio).setup().get();
		// Runs what setup posted to the main thread, so the screen is drawn in its settled state.
		ShadowLooper.idleMainLooper();
		
		View decor = activity.getWindow().getDecorView();
		// The size comes from the decor view's layout; createBitmap rejects a zero width or
		// height.
		Bitmap imagem = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(imagem));
		try (FileOutputStream saida = new FileOutputStream(new File("target", "tela_inicial.png"))) {
			imagem.compress(Bitmap.CompressFormat.PNG, 100, saida);
		}
	}
}
