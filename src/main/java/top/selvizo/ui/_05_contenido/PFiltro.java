package top.selvizo.ui._05_contenido;

import android.view.View;
import android.widget.ImageView;

import top.selvizo.activity.R;

/**
 * Panel de filtros de la vista de contenido (layout p_filtros). El icono imaFiltro abre o cierra
 * los iconos de comentarios, estrellas, me gusta y favoritos; cada icono se pinta encendido o
 * apagado segun la bandera del estado compartido con VMContenido.
 */
public class PFiltro {
    private final View llFiltros;
    private final View llFondoFiltro;
    private final EContenido estado;
    private final ImageView imaFiltro, imaComentario, imaEstrellas, imaMegusta, imaFavorito;

    public PFiltro(View llFiltros, EContenido estado) {
        this.llFiltros = llFiltros;
        this.estado = estado;
        llFondoFiltro = llFiltros.findViewById(R.id.llFondoFiltro);
        imaFiltro = llFiltros.findViewById(R.id.imaFiltro);
        imaComentario = llFiltros.findViewById(R.id.imaComentario);
        imaEstrellas = llFiltros.findViewById(R.id.imaEstrellas);
        imaMegusta = llFiltros.findViewById(R.id.imaMegusta);
        imaFavorito = llFiltros.findViewById(R.id.imaFavorito);
        mActualizar();
    }

    /**
     * Abre o cierra los iconos. Al cerrarlos se apagan los filtros, asi la busqueda que corre
     * despues vuelve a mostrar todo.
     */
    public void mMostarOcular() {
        boolean bMostrar = llFondoFiltro.getVisibility() != View.VISIBLE;
        llFondoFiltro.setVisibility(bMostrar ? View.VISIBLE : View.GONE);
        if (!bMostrar) {
            estado.bFiltroComentarios = false;
            estado.bFiltroEstrellas = false;
            estado.bFiltroMeGusta = false;
            estado.bFiltroFavorito = false;
        }
        mActualizar();
    }

    /**
     * Pinta cada icono con su bandera. El icono del panel queda encendido mientras haya un filtro
     * activo.
     */
    public void mActualizar() {
        imaComentario.setImageResource(estado.bFiltroComentarios ? R.drawable.i_comentario_on : R.drawable.i_comentario_off);
        imaEstrellas.setImageResource(estado.bFiltroEstrellas ? R.drawable.i_estrella_on : R.drawable.i_estrella_off);
        imaMegusta.setImageResource(estado.bFiltroMeGusta ? R.drawable.i_megusta_on : R.drawable.i_megusta_off);
        imaFavorito.setImageResource(estado.bFiltroFavorito ? R.drawable.i_favorito_on : R.drawable.i_favorito_off);
        boolean bActivo = estado.bFiltroComentarios || estado.bFiltroEstrellas || estado.bFiltroMeGusta || estado.bFiltroFavorito;
        imaFiltro.setImageResource(bActivo ? R.drawable.i_filtro_on : R.drawable.i_filtro);
    }

    public void setVisibility(int iVisible) {
        llFiltros.setVisibility(iVisible);
    }

    public View getImaFiltro() {
        return imaFiltro;
    }

    public View getImaComentario() {
        return imaComentario;
    }

    public View getImaEstrellas() {
        return imaEstrellas;
    }

    public View getImaMegusta() {
        return imaMegusta;
    }

    public View getImaFavorito() {
        return imaFavorito;
    }
}
