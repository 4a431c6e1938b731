/*
 * Abstract base activity for the app's screens. It holds shared fields that each screen fills in:
 * widgets, timers, the MediaPlayer, camera objects and the ligado and ativaSom flags. Subclasses
 * implement five abstract methods that set up the form, the translation and the on and off phases
 * of a resource. carregarConfiguracao builds a Configuracao, which reads the stored language,
 * locks the screen to portrait and then closes the database. Tela_Policia calls it from onResume.
 */
package br.com.torraro.easyflashlightfree.classes;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import br.com.torraro.bibliotecainux.classes.ConexaoAndroid;
import br.com.torraro.bibliotecainux.classes.ConfLinguas;
import br.com.torraro.bibliotecainux.classes.MetodosGlobais;

import com.actionbarsherlock.app.SherlockActivity;

public abstract class ActivityPadrao extends SherlockActivity{
	
	protected ImageButton btConfVoltar, btConfSalvar, btTelBraPower, btTelAlertSom, btTelPolSom, btMainPowerOnOff;
	protected CountDownTimer counterSom;
	protected LinearLayout layTelBraTela;
	protected boolean ligado, ativaSom;
	/**
	 * The brightness level passed to controlarBrilho. It starts at 0.0f, and Tela_Policia sets it
	 * to 1.0f for full brightness.
	 */
	protected float status = 0.0f;
	protected Configuracao config;
	protected Resources res;
	protected ConfLinguas confLinguas;
	protected MetodosGlobais globais;
	protected TextView txtTelLampObservacao, txtConfLingua, txtMainLevelBateria;
	protected ImageView imgTelAlertAlerta1, imgTelAlertAlerta2, imgMainLevelBateria;
	protected ToggleButton tbtMainAlerta;
	protected Configuracao configAbs;
	protected ConexaoAndroid conexao;
	protected MediaPlayer player;
	protected CountDownTimer counter;
	protected String tiConfGravacaoSucesso;
	protected Button btOptAlerta, btOptCamera, btOpcTelaBranca, btOptLampada, btOptDiscoteca, btOptPolicia;
	protected LinearLayout layTelLampLampada, layTelDiscDiscoteca, layTelPolPolicia;
	protected Spinner spiConfLingua;
	protected Camera cam;
	protected Cursor cursor;
	protected boolean alertaLigado;
	protected DroidLED led;
	protected Camera.Parameters parametros;
	
	/**
	 * The language read by the Configuracao constructor stays available in configAbs after the
	 * database is closed.
	 */
	public void carregarConfiguracao (){
		configAbs = new Configuracao(this);
		
		//Forçar a janela a sempre ficar em PORTAIT
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		configAbs.fechaBanco();
	}
	
	/*Métodos Abstratos*/
	public abstract void iniciarFormulario ();
	public abstract void carregarTraducao ();
	/**
	 * Called once during setup to prepare the resource. Tela_Policia uses it to set full
	 * brightness.
	 */
	public abstract void acionarRecurso ();
	/**
	 * ligarRecurso and desligarRecurso are the on and off phases that a timer calls in turn, one
	 * on each tick.
	 */
	public abstract void ligarRecurso ();
	public abstract void desligarRecurso ();
}
