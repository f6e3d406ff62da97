package top.selvizo.ui._04_creador;

import android.content.Context;

import java.util.ArrayList;

import top.selvizo.activity.R;
import top.selvizo.data.modelo.sql.ObjPublicidad;
import top.selvizo.data.source.basedatos.MPublicidad;
import top.selvizo.data.source.preferencia.SPreferencesApp;
import top.selvizo.data.source.recurso.TextoRecurso;
import top.selvizo.data.themes.Tema;
import top.selvizo.ui.objeto.PerfilActivo;
import top.selvizo.ui.objeto.UsuarioActivo;

/**
 * Modelo de la vista del creador de perfiles. Guarda los datos de la pantalla en estado y carga la
 * publicidad del perfil activo.
 */
public class VMCreador {
    final ECreador estado;
    private final Context context;

    public VMCreador(Context context) {
        this.context = context;
        estado = new ECreador();
        estado.textoRecurso = TextoRecurso.getInstance(context);
        estado.oPerfilActivo = PerfilActivo.getInstance(context);
        estado.oUsuarioActivo = UsuarioActivo.getInstance(context);
        estado.oApp = SPreferencesApp.getInstance(context).getObjApp();
        // El tema sale del perfil activo, igual que en el editor.
        estado.iResTema = Tema.mResTema(estado.oPerfilActivo.oPerfil.iTem);
    }

    /**
     * La primera entrada (iPbl 0) es la de agregar; le siguen los anuncios guardados del perfil. La
     * lista se rellena en su lugar porque FLPublicidad guarda la referencia.
     */
    public void mCargarPublicidades() {
        if (estado.lstPublicidades == null) estado.lstPublicidades = new ArrayList<>();
        estado.lstPublicidades.clear();
        ObjPublicidad oPublicidad = new ObjPublicidad();
        oPublicidad.iPbl = 0;
        oPublicidad.sNombre = context.getString(R.string.agregar);
        oPublicidad.sDescripcion = context.getString(R.string.nueva_publicidad);
        estado.lstPublicidades.add(oPublicidad);
        estado.lstPublicidades.addAll(MPublicidad.getInstance(context).mConsultar(estado.oPerfilActivo.oPerfil.iId));
    }
}
