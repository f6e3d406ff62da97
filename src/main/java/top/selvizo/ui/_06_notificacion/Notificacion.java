package top.selvizo.ui._06_notificacion;

import android.os.Bundle;
import android.view.View;

import top.selvizo.activity.R;
import top.selvizo.data.source.basedatos.MNotificacion;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.App;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Notificaciones del usuario en el perfil activo, guardadas en MNotificacion (las que llegan al
 * sincronizar y las que deja la app, como los formularios llenos). Se abre desde el cajon de
 * Contenido; la flecha de la barra la cierra.
 */
public class Notificacion extends App {

    private UsuarioActivo oUsuarioActivo;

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
        PerfilActivo oPerfilActivo = PerfilActivo.getInstance(this);
        oUsuarioActivo = UsuarioActivo.getInstance(this);
        oUsuarioActivo.lstNotificaciones = MNotificacion.getInstance(this)
                .mConsultarPorUsuarioPerfil(oUsuarioActivo.oUsuario.iId, oPerfilActivo.oPerfil.iId);
        // El tema va antes de setContentView para que el layout lo use.
        setTheme(Tema.mResTema(oPerfilActivo.oPerfil.iTem));
        setContentView(R.layout.a_generico);
        mLog("Salio");
    }

    /**
     * Una sola pagina con la lista; el pie dice cuantas notificaciones hay.
     */
    @Override
    protected void addComponentes() {
        super.addComponentes();
        String sTitulo = TextoRecurso.getInstance(this).sNotificaciones;
        FLNotificacion fLista = new FLNotificacion();
        fLista.setLstNotificaciones(oUsuarioActivo.lstNotificaciones);
        adaptaPagina.addFragment(fLista, sTitulo);
        vpPaginaContenedor.setAdapter(adaptaPagina);
        tlPestanas.setVisibility(View.GONE);
        btnFlotante.setVisibility(View.GONE);
        lblPiePagina.setText(String.valueOf(oUsuarioActivo.lstNotificaciones.size()));
        tbHerramientas.setTitle(sTitulo);
        setSupportActionBar(tbHerramientas);
        mLog("Salio");
    }
}
