package top.selvizo.ui._06_login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import top.selvizo.activity.R;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.App;
import top.selvizo.ui._04_sincronizar.Sincronizar;

/**
 * Inicio de sesión ("parametro" 1, o sin extra) y registro de usuario ("parametro" 2). Tras el
 * éxito el usuario queda guardado y Sincronizar actualiza su cuenta antes de volver al perfil.
 */
public class Login extends App {
    private FLogin fLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setiResImagenMenu(R.drawable.i_atras);
        mDatosIniciales(getClass().getSimpleName());
        addComponentes();
    }

    @Override
    protected void mDatosIniciales(String sTag) {
        super.mDatosIniciales(sTag);
        setTheme(Tema.mResTema(SPreferencesApp.getInstance(this).getObjPerfil().iTem));
        setContentView(R.layout.a_login);
    }

    @Override
    protected void addComponentes() {
        super.addComponentes();
        fLogin = new FLogin();
        fLogin.setiAccion(getIntent().getExtras() == null ? 1 : getIntent().getExtras().getInt("parametro"));
        adaptaPagina.addFragment(fLogin, getString(R.string.login));
        vpPaginaContenedor.setAdapter(adaptaPagina);
        tlPestanas.setVisibility(View.GONE);
        btnFlotante.setVisibility(View.GONE);
    }

    /**
     * Botón aceptar del formulario: valida y envía al servidor.
     */
    public void mAceptar() {
        modelo.mQuitarTeclado(this);
        String sError = fLogin.mValidar();
        if (sError.isEmpty()) {
            new HiloLogin(this, fLogin.getObjeto(), fLogin.getiAccion()).execute();
        } else {
            mMensaje(sError);
        }
    }

    /**
     * Usuario guardado: Sincronizar descarga su cuenta y abre el perfil.
     */
    @Override
    public void mAjustes() {
        super.mAjustes();
        startActivity(new Intent(this, Sincronizar.class));
        finish();
    }
}
