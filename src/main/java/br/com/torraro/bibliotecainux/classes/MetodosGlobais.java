package br.com.torraro.bibliotecainux.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.view.WindowManager;

/**
 * @category Charset UTF-8
 */
public class MetodosGlobais {
	private Context ctx;
	
	/**
	 * Construtor
	 * @param ctx Contexto da classe que esta chamando.
	 */
	public MetodosGlobais(Context ctx) {
		this.ctx = ctx;
	}
	
	/**
	 * Controla o brilho da tela
	 * @param activity Activity que terá o brilho alterado
	 * @param brilho Valor do brilho. Ex: 1 brilho maximo, 0.5 metade
	 */
	public void controlarBrilho(Activity activity, float brilho){
		WindowManager.LayoutParams parametros = activity.getWindow().getAttributes();
		parametros.screenBrightness = brilho;
		activity.getWindow().setAttributes(parametros);
	}
	
	/**
	 * Verifica se a camera do aparelho possui flash
	 * @return boolean
	 */
	public boolean possuiCameraFlash(){
		return this.ctx.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	}
	
	/**
	 * Retorna o nivel da bateria em porcentagem
	 * @param ctx Contexto da classe que esta chamando.
	 * @return int Nivel da bateria
	 */
	public int LevelBateria(Context ctx){
		Intent bateria = ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		int nivel = bateria.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		int escala = bateria.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
		
		return (nivel * 100) / escala;
	}
}
