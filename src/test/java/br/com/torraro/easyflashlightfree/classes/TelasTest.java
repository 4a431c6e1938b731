/*
 * Drives the flashlight app's activities under Robolectric and checks what the user sees. It
 * covers the battery display, the torch, alert blinking, the settings language stored in the
 * database, the option screens, sounds and timed colour cycles. Before each test it declares a
 * camera flash, registers a back camera and gives each media source a 1000 ms duration, so the
 * camera and players can open. Helpers post a battery broadcast before building the main screen,
 * open the options menu and follow the started intent into the next activity. They also advance
 * the main looper clock so timed callbacks fire.
 */
package br.com.torraro.easyflashlightfree.classes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import br.com.torraro.bibliotecainux.classes.ConexaoAndroid;
import br.com.torraro.easyflashlightfree.*;

@RunWith(RobolectricTestRunner.class)
public class TelasTest {
	private Application app;

	@Before
	public void preparar() {
		app = RuntimeEnvironment.getApplication();
		// With this feature off, the main screen refuses to light, as
		// semFlashAvisaEDesmarcaOAlerta shows.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		Camera.CameraInfo traseira = new Camera.CameraInfo();
		traseira.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		// Registers camera 0 as back-facing, so the screens have a camera to open.
		ShadowCamera.addCameraInfo(0, traseira);
		// Each data source reports a 1000 ms duration and no preparation delay. The null-returning
		// provider later stands for audio that fails to open.
		ShadowMediaPlayer.setMediaInfoProvider(fonte -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private Tela_MainActivity principal(int bateria) {
		// The broadcast must come before the build, because the activity reads the level while
		// starting. On a scale of 100, the level is the percentage shown.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, bateria).putExtra(BatteryManager.EXTRA_SCALE, 100));
		return Robolectric.buildActivity(Tela_MainActivity.class).setup().get();
	}

	private RoboMenu menu(Activity tela) {
		RoboMenu menu = new RoboMenu(tela);
		// Fills a standalone menu through the activity's own panel callback. The tests use item 0
		// for settings and item 1 for options.
		tela.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	@SuppressWarnings("unchecked")
	private <T extends Activity> T seguir(Activity origem, Class<T> tela) {
		// Takes the intent the origin started, checks its target class and builds that activity
		// from the same intent.
		Intent intent = shadowOf(origem).getNextStartedActivity();
		assertEquals(tela.getName(), intent.getComponent().getClassName());
		return (T) Robolectric.buildActivity(tela, intent).setup().get();
	}

	private <T extends Activity> T peloMenu(Tela_MainActivity main, int item, Class<T> tela) {
		main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu(main).getItem(item));
		return seguir(main, tela);
	}

	private <T extends Activity> T opcao(int idBotao, Class<T> tela) {
		Tela_MainActivity main = principal(80);
		// Opens Options from a fresh main screen, clicks one button there and follows into the
		// screen it starts.
		Tela_Opcoes opcoes = peloMenu(main, 1, Tela_Opcoes.class);
		ver(opcoes, idBotao).performClick();
		return seguir(opcoes, tela);
	}

	private void salvarLingua(int lingua) {
		Tela_MainActivity main = principal(80);
		Tela_Configuracao conf = peloMenu(main, 0, Tela_Configuracao.class);
		((Spinner) ver(conf, R.id.spi_Conf_Lingua)).setSelection(lingua);
		// The spinner delivers its selection through a posted callback, so the looper must run
		// before saving.
		ShadowLooper.idleMainLooper();
		ver(conf, R.id.bt_Conf_Salvar).performClick();
		assertTrue(conf.isFinishing());
	}

	@SuppressWarnings("unchecked")
	private <V extends View> V ver(Activity tela, int id) {
		return (V) tela.findViewById(id);
	}

	private int cor(View view) {
		// Backgrounds checked here are plain ColorDrawables; any other drawable would fail the
		// cast.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	private int cor(int idCor) {
		return app.getColor(idCor);
	}

	private void passar(long ms) {
		// Advances the main looper clock and runs the callbacks due in that span. passar(0) runs
		// only what is already due.
		ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	private int recurso(ImageView imagem) {
		// Recovers the drawable resource an image shows, from Robolectric's record of the resource
		// id.
		return shadowOf(imagem.getDrawable()).getCreatedFromResId();
	}

	private int linguaSalva() {
		ConexaoAndroid conexao = new ConexaoAndroid(app);
		Cursor cs = conexao.executaSelect("configuracao");
		// The configuration table must hold exactly one row.
		assertEquals(1, cs.getCount());
		cs.moveToFirst();
		int lingua = cs.getInt(cs.getColumnIndex("conf_lingua"));
		cs.close();
		conexao.fechaBanco();
		return lingua;
	}

	@Test
	public void inicioCriaBancoEMostraBateriaEmIngles() {
		Tela_MainActivity main = principal(80);
		TextView nivel = ver(main, R.id.txt_Main_LevelBateria);
		// 80 shows green text and the full-battery icon, and the default language 0 gives English
		// labels.
		assertEquals("80%", nivel.getText().toString());
		assertEquals(cor(R.color.verde_c), nivel.getCurrentTextColor());
		assertEquals(R.drawable.fullbatery, recurso(ver(main, R.id.img_Main_LevelBateria)));
		assertEquals("Flash alert", ((ToggleButton) ver(main, R.id.tbt_Main_Alerta)).getText().toString());
		assertEquals("Options", menu(main).getItem(1).getTitle().toString());
		assertEquals(0, linguaSalva());
		ConexaoAndroid conexao = new ConexaoAndroid(app);
		// The first start also writes one row to the version table.
		assertEquals(1, conexao.executaSelect("versao").getCount());
		conexao.fechaBanco();

		// Um segundo inicio não grava outra linha de configuracao
		principal(80);
		assertEquals(0, linguaSalva());
	}

	@Test
	public void bateriaPorFaixaEErroSemStatus() {
		// No battery broadcast has been posted yet, so the read fails and a toast says so.
		Robolectric.buildActivity(Tela_MainActivity.class).setup();
		assertEquals("Could not read the battery level", ShadowToast.getTextOfLatestToast());
		// 59 shows yellow with the middle icon, and 29 shows red with the low icon.
		Tela_MainActivity media = principal(59);
		assertEquals(cor(R.color.amarelo), ((TextView) ver(media, R.id.txt_Main_LevelBateria)).getCurrentTextColor());
		assertEquals(R.drawable.middlebatery, recurso(ver(media, R.id.img_Main_LevelBateria)));
		Tela_MainActivity baixa = principal(29);
		assertEquals(cor(R.color.vermelho_e), ((TextView) ver(baixa, R.id.txt_Main_LevelBateria)).getCurrentTextColor());
		assertEquals(R.drawable.lowbatery, recurso(ver(baixa, R.id.img_Main_LevelBateria)));

	}

	@Test
	public void botaoLigaEDesligaALanterna() {
		Tela_MainActivity main = principal(80);
		ImageButton power = ver(main, R.id.bt_Main_PowerOnOff);
		power.performClick();
		assertEquals(R.drawable.power_on, recurso(power));
		// While lit, the activity's cam field holds the open camera, in torch mode with preview
		// running.
		Camera camera = main.cam;
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());

		power.performClick();
		assertEquals(R.drawable.power_off, recurso(power));
		// Switching off releases the camera and sets cam back to null.
		assertTrue(shadowOf(camera).isReleased());
		assertNull(main.cam);

		// Depois do menu, um só toque volta a ligar, sem aviso de erro
		power.performClick();
		peloMenu(main, 1, Tela_Opcoes.class);
		// Opening the menu switched the light off, so the icon shows off again.
		assertEquals(R.drawable.power_off, recurso(power));
		power.performClick();
		assertEquals(R.drawable.power_on, recurso(power));
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, main.cam.getParameters().getFlashMode());
		// No toast was shown anywhere in this test.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void semFlashAvisaEDesmarcaOAlerta() {
		// Overrides the flash feature from preparar for this test only.
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
		Tela_MainActivity main = principal(80);
		ver(main, R.id.bt_Main_PowerOnOff).performClick();
		assertEquals("This device has no flash", ShadowToast.getTextOfLatestToast());
		assertNull(main.cam);
		ToggleButton alerta = ver(main, R.id.tbt_Main_Alerta);
		alerta.performClick();
		assertFalse(alerta.isChecked());
		// The toggle springs back unchecked and no blink timer is created.
		assertNull(main.counter);
	}

	@Test
	public void alertaPiscaEMenuOParaAntes() {
		Tela_MainActivity main = principal(80);
		ToggleButton alerta = ver(main, R.id.tbt_Main_Alerta);
		View power = ver(main, R.id.bt_Main_PowerOnOff);
		alerta.performClick();
		// While the alert runs, the power button is disabled.
		assertFalse(power.isEnabled());
		// The first blink runs at once, lit with preview on. 500 ms later it is dark and the
		// camera is released.
		passar(0);
		assertTrue(main.ligado);
		assertTrue(shadowOf(main.cam).isPreviewing());
		passar(500);
		assertFalse(main.ligado);
		assertNull(main.cam);

		// Unchecking re-enables power, and a full second passes with no relight, so the timer
		// stopped.
		alerta.performClick();
		assertTrue(power.isEnabled());
		passar(1000);
		assertFalse(main.ligado);

		// O menu para o alerta e o flash antes de abrir outra tela
		Camera camera = ligarAlerta(main);
		peloMenu(main, 0, Tela_Configuracao.class);
		// The camera captured while lit is released, and nothing relights over the next second.
		verificarParado(main, camera);
		assertFalse(alerta.isChecked());
		assertTrue(power.isEnabled());
	}

	private Camera ligarAlerta(Tela_MainActivity main) {
		// Turns the alert on and runs the first blink, so cam holds the lit camera.
		ver(main, R.id.tbt_Main_Alerta).performClick();
		passar(0);
		return main.cam;
	}

	private void verificarParado(Tela_MainActivity main, Camera camera) {
		assertTrue(shadowOf(camera).isReleased());
		passar(1000);
		assertNull(main.cam);
	}

	@Test
	public void voltarParaTudoEFecha() {
		Tela_MainActivity main = principal(80);
		Camera camera = ligarAlerta(main);
		// Back is consumed, finishes the activity and stops the alert as well.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(main.isFinishing());
		verificarParado(main, camera);
	}

	@Test
	public void configuracaoTraduzSalvaEVoltaSemSalvar() {
		Tela_MainActivity main = principal(80);
		Tela_Configuracao conf = peloMenu(main, 0, Tela_Configuracao.class);
		// The title is English first. Selecting language 1 retranslates the screen at once, before
		// any save.
		assertEquals("Settings", conf.getTitle().toString());
		((Spinner) ver(conf, R.id.spi_Conf_Lingua)).setSelection(1);
		ShadowLooper.idleMainLooper();
		assertEquals("Idioma", ((TextView) ver(conf, R.id.txt_Conf_Lingua)).getText().toString());
		assertEquals("Configurações", conf.getTitle().toString());
		// Leaving with the back button saves nothing, so the stored language is still 0.
		ver(conf, R.id.bt_Conf_Voltar).performClick();
		assertTrue(conf.isFinishing());
		assertEquals(0, linguaSalva());

		salvarLingua(1);
		// The confirmation toast is already in the newly saved language.
		assertEquals("Configurações salvas", ShadowToast.getTextOfLatestToast());
		assertEquals(1, linguaSalva());
		salvarLingua(0);
		assertEquals("Settings saved", ShadowToast.getTextOfLatestToast());
		assertEquals(0, linguaSalva());
	}

	@Test
	public void linguaSalvaTraduzAsTelas() {
		// Language 1 saved through settings carries into screens built later: main, Lamp and
		// Options.
		salvarLingua(1);
		Tela_MainActivity main = principal(80);
		assertEquals("Alerta com flash", ((ToggleButton) ver(main, R.id.tbt_Main_Alerta)).getText().toString());
		assertEquals("Opções", menu(main).getItem(1).getTitle().toString());
		Tela_Lampada lampada = opcao(R.id.bt_Opc_Lampadas, Tela_Lampada.class);
		assertEquals("Deslize para a esquerda ou direita para trocar a cor",
				((TextView) ver(lampada, R.id.txt_TelLamp_Observacao)).getText().toString());
		Tela_Opcoes opcoes = peloMenu(main, 1, Tela_Opcoes.class);
		assertEquals("Opções", opcoes.getTitle().toString());
		assertEquals("Tela branca", ((Button) ver(opcoes, R.id.bt_Opc_TelaBranca)).getText().toString());
		assertEquals("Polícia", ((Button) ver(opcoes, R.id.bt_Opc_Policia)).getText().toString());
	}

	@Test
	public void opcoesTraduzidasAbremSuasTelas() {
		Tela_MainActivity main = principal(80);
		Tela_Opcoes opcoes = peloMenu(main, 1, Tela_Opcoes.class);
		assertEquals("Options", opcoes.getTitle().toString());
		int[] botoes = { R.id.bt_Opc_TelaBranca, R.id.bt_Opc_Policia, R.id.bt_Opc_Alerta, R.id.bt_Opc_TelaDisconteca, R.id.bt_Opc_Lampadas };
		String[] textos = { "White screen", "Police", "Alert", "Disco", "Lamp" };
		Class<?>[] telas = { Tela_Branca.class, Tela_Policia.class, Tela_Alerta.class, Tela_Discoteca.class, Tela_Lampada.class };
		// The same Options instance serves every button, because a click only queues the started
		// intent to be read back.
		for (int i = 0; i < botoes.length; i++) {
			Button botao = ver(opcoes, botoes[i]);
			assertEquals(textos[i], botao.getText().toString());
			botao.performClick();
			assertEquals(telas[i].getName(), shadowOf(opcoes).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void telaBrancaAlternaCorEBrilho() {
		Tela_Branca branca = opcao(R.id.bt_Opc_TelaBranca, Tela_Branca.class);
		View tela = ver(branca, R.id.lay_TelBra_Tela);
		View power = ver(branca, R.id.bt_TelBra_Power);
		power.performClick();
		// First tap gives white at full brightness, second gives black at half brightness (0.5).
		assertEquals(cor(R.color.branco), cor(tela));
		assertEquals(1f, branca.getWindow().getAttributes().screenBrightness, 0f);
		power.performClick();
		assertEquals(cor(R.color.preto), cor(tela));
		assertEquals(0.5f, branca.getWindow().getAttributes().screenBrightness, 0f);
	}

	@Test
	public void policiaAlternaCoresETocaSirene() {
		Tela_Policia policia = opcao(R.id.bt_Opc_Policia, Tela_Policia.class);
		View tela = ver(policia, R.id.lay_TelPol_Policia);
		// Starting sets full brightness. The colours then go blue, then red 500 ms later.
		assertEquals(1f, policia.getWindow().getAttributes().screenBrightness, 0f);
		passar(0);
		assertEquals(cor(R.color.azul_e), cor(tela));
		passar(500);
		assertEquals(cor(R.color.vermelho_e), cor(tela));
		// 31300 ms is the span after which this screen replays its sound with a new player.
		verificarSom(policia, ver(policia, R.id.bt_TelPol_Som), 31300);

		policia.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(policia.isFinishing());
		// Back ends the player and stops the colour timer, so the colour stays put afterwards.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(policia.player).getState());
		int ultima = cor(tela);
		passar(1000);
		assertEquals(ultima, cor(tela));
	}

	private void verificarSom(ActivityPadrao tela, ImageButton som, long intervalo) {
		// First tap plays and shows som_off, second ends the player and shows som_on, third plays
		// again.
		som.performClick();
		passar(0);
		assertEquals(R.drawable.som_off, recurso(som));
		assertTrue(tela.player.isPlaying());
		som.performClick();
		assertEquals(R.drawable.som_on, recurso(som));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(tela.player).getState());
		som.performClick();
		passar(0);
		assertTrue(tela.player.isPlaying());
		// A cada toque do som o player anterior é solto
		MediaPlayer anterior = tela.player;
		passar(intervalo);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(anterior).getState());
		assertTrue(tela.player.isPlaying());
	}

	@Test
	public void somParaAoFecharSemVoltarENaoQuebraSemPlayer() {
		principal(80);
		Class<?>[] telas = { Tela_Policia.class, Tela_Alerta.class };
		int[] sons = { R.id.bt_TelPol_Som, R.id.bt_TelAlert_Som };
		// Finishing through the lifecycle instead of Back still ends the player and freezes the
		// screen. ligado keeps its value, and no new player replaces the old one.
		for (int i = 0; i < telas.length; i++) {
			@SuppressWarnings("unchecked")
			ActivityController<ActivityPadrao> controle = Robolectric.buildActivity((Class<ActivityPadrao>) telas[i]).setup();
			ActivityPadrao tela = controle.get();
			ver(tela, sons[i]).performClick();
			passar(0);
			MediaPlayer tocando = tela.player;
			boolean ligado = tela.ligado;
			controle.pause().stop().destroy();
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(tocando).getState());
			passar(500);
			assertEquals(ligado, tela.ligado);
			passar(31300);
			assertSame(tocando, tela.player);
		}

		// Quando o audio não abre, o som segue sem player e a tela não cai
		ShadowMediaPlayer.setMediaInfoProvider(fonte -> null);
		for (int i = 0; i < telas.length; i++) {
			@SuppressWarnings("unchecked")
			ActivityPadrao tela = Robolectric.buildActivity((Class<ActivityPadrao>) telas[i]).setup().get();
			ImageButton som = ver(tela, sons[i]);
			som.performClick();
			passar(0);
			// With no media info the player stays null, yet the icon still switches to som_off.
			assertNull(tela.player);
			assertEquals(R.drawable.som_off, recurso(som));
		}
	}

	@Test
	public void alertaTrocaLaranjaETocaAlarme() {
		Tela_Alerta alerta = opcao(R.id.bt_Opc_Alerta, Tela_Alerta.class);
		View um = ver(alerta, R.id.img_TelAlert_Alerta1);
		View dois = ver(alerta, R.id.img_TelAlert_Alerta2);
		assertEquals(1f, alerta.getWindow().getAttributes().screenBrightness, 0f);
		passar(0);
		// The two images swap orange and black every 500 ms, and the alarm replays after 7900 ms.
		assertEquals(cor(R.color.laranja), cor(um));
		assertEquals(cor(R.color.preto), cor(dois));
		passar(500);
		assertEquals(cor(R.color.preto), cor(um));
		assertEquals(cor(R.color.laranja), cor(dois));
		verificarSom(alerta, ver(alerta, R.id.bt_TelAlert_Som), 7900);

		alerta.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(alerta.player).getState());
		int ultima = cor(um);
		passar(1000);
		assertEquals(ultima, cor(um));
	}

	@Test
	public void alertaAcesoNoFimDaHoraApaga() {
		Tela_Alerta alerta = opcao(R.id.bt_Opc_Alerta, Tela_Alerta.class);
		// Advances to 400 ms before one hour (3,600,000 ms).
		passar(3599600);
		// Um tique perdido deixa o alerta aceso quando a hora termina
		alerta.ligado = true;
		passar(400);
		// When the hour ends, the screen goes dark even though ligado was forced true.
		assertFalse(alerta.ligado);
		assertEquals(cor(R.color.preto), cor(ver(alerta, R.id.img_TelAlert_Alerta1)));
	}

	@Test
	public void discotecaCicloDeSeisCores() {
		Tela_Discoteca disco = opcao(R.id.bt_Opc_TelaDisconteca, Tela_Discoteca.class);
		View tela = ver(disco, R.id.lay_TelDisc_Discoteca);
		assertEquals(1f, disco.getWindow().getAttributes().screenBrightness, 0f);
		passar(0);
		// Six steps of 300 ms each, with red held for two steps. The seventh entry, blue again,
		// shows the cycle wraps.
		int[] cores = { R.color.azul_e, R.color.amarelo, R.color.vermelho_e, R.color.vermelho_e, R.color.laranja, R.color.preto, R.color.azul_e };
		for (int idCor : cores) {
			assertEquals(cor(idCor), cor(tela));
			passar(300);
		}
	}

	private void deslizar(Activity tela, float de, float ate) {
		// Press at x = de and release at x = ate 10 ms later, on the same row at y 100.
		tela.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, de, 100, 0));
		tela.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, ate, 100, 0));
	}

	@Test
	public void lampadaTrocaCorNoDeslizeEDaVolta() {
		Tela_Lampada lampada = opcao(R.id.bt_Opc_Lampadas, Tela_Lampada.class);
		View tela = ver(lampada, R.id.lay_TelLamp_Lampada);
		assertEquals(1f, lampada.getWindow().getAttributes().screenBrightness, 0f);
		assertEquals("Swipe left or right to change the colour",
				((TextView) ver(lampada, R.id.txt_TelLamp_Observacao)).getText().toString());
		// A rightward swipe gives blue and a zero-length swipe changes nothing. Two leftward
		// swipes reach red, and one rightward swipe from red gives white, so swipes step through
		// the colours both ways.
		deslizar(lampada, 10, 200);
		assertEquals(cor(R.color.azul_e), cor(tela));
		deslizar(lampada, 100, 100);
		assertEquals(cor(R.color.azul_e), cor(tela));
		deslizar(lampada, 200, 10);
		deslizar(lampada, 200, 10);
		assertEquals(cor(R.color.vermelho_e), cor(tela));
		deslizar(lampada, 10, 200);
		assertEquals(cor(R.color.branco), cor(tela));
	}

	@Test
	public void todasAsTelasConsomemTeclasTravamRetratoEMostramPropaganda() {
		Class<?>[] telas = { Tela_MainActivity.class, Tela_Opcoes.class, Tela_Configuracao.class, Tela_Branca.class,
				Tela_Policia.class, Tela_Alerta.class, Tela_Discoteca.class, Tela_Lampada.class };
		// Starting the main screen first posts the battery broadcast and stores the settings row
		// before the other screens are built with no intent.
		principal(80);
		for (Class<?> classe : telas) {
			@SuppressWarnings("unchecked")
			Activity tela = Robolectric.buildActivity((Class<Activity>) classe).setup().get();
			for (int tecla : new int[] { KeyEvent.KEYCODE_CALL, KeyEvent.KEYCODE_SEARCH }) {
				// Call and search are consumed on press and on release, and each screen locks
				// portrait and has an ad view.
				assertTrue(tela.onKeyDown(tecla, new KeyEvent(KeyEvent.ACTION_DOWN, tecla)));
				assertTrue(tela.onKeyUp(tecla, new KeyEvent(KeyEvent.ACTION_UP, tecla)));
			}
			assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, tela.getRequestedOrientation());
			assertNotNull(ver(tela, R.id.adView));
		}
	}
}
